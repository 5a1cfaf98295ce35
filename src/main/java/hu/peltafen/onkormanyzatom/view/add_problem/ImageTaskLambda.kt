/*
 * Passes the bitmap to decodeImage with a fixed argument of 70.
 */
package hu.peltafen.onkormanyzatom.view.add_problem

import android.graphics.Bitmap

suspend fun AddProblemViewModel.imageTaskLambda(image: Bitmap) =
    decodeImage(image, 70)
