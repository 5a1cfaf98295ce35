/*
 * Declares the camera-step layout's binding. It holds public final fields for the preview, the
 * open-camera container, the photo, the card root and the take-photo image, which a subclass
 * constructor fills in. It also offers static inflate and bind factories. The non-deprecated
 * overloads supply the default DataBindingComponent to the deprecated ones, which pass
 * R.layout.fragment_add_problem_camera to ViewDataBinding.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.onkormanyzatom.R;

public abstract class FragmentAddProblemCameraBinding extends ViewDataBinding {
  @NonNull
  public final PreviewView cameraPreview;

  @NonNull
  public final ConstraintLayout openCamera;

  @NonNull
  public final ImageView photo;

  @NonNull
  public final CardView root;

  @NonNull
  public final ImageView takePhoto;

  protected FragmentAddProblemCameraBinding(Object _bindingComponent, View _root,
      int _localFieldCount, PreviewView cameraPreview, ConstraintLayout openCamera,
      ImageView photo, CardView root, ImageView takePhoto) {
    // _localFieldCount tells the base class how many observable fields the subclass may register.
    super(_bindingComponent, _root, _localFieldCount);
    this.cameraPreview = cameraPreview;
    this.openCamera = openCamera;
    this.photo = photo;
    this.root = root;
    this.takePhoto = takePhoto;
  }

  @NonNull
  public static FragmentAddProblemCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout parameters for the inflated view; with attachToRoot set, the view is
    // also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddProblemCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAddProblemCameraBinding>inflateInternal(inflater, R.layout.fragment_add_problem_camera, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAddProblemCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddProblemCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the view is inflated unattached and gets no layout parameters from a parent.
    return ViewDataBinding.<FragmentAddProblemCameraBinding>inflateInternal(inflater, R.layout.fragment_add_problem_camera, null, false, component);
  }

  public static FragmentAddProblemCameraBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAddProblemCameraBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view already inflated from fragment_add_problem_camera, and casts the returned
    // binding to this type.
    return (FragmentAddProblemCameraBinding)bind(component, view, R.layout.fragment_add_problem_camera);
  }
}
