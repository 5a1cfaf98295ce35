/*
 * Calls the ViewModel's Questionnaire constructor by reflection; the field is nullable, so a null
 * questionnaire reaches that constructor as the argument.
 */
package hu.peltafen.onkormanyzatom.view.view_model

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import hu.peltafen.onkormanyzatom.data.model.Questionnaire

class QuestionnaireViewModelFactory(
    private val questionnaire: Questionnaire?,
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return modelClass.getDeclaredConstructor(Questionnaire::class.java).newInstance(questionnaire)
    }
}
