/*
 * Attaches an ImagePicker to its layout. The constructor looks up two labels and a cancel view by
 * id, stores them in the target's fields, and sends clicks on the cancel view and on the camera
 * and gallery rows to target.OnClick. The three clickable views are kept in fields so that unbind
 * can later detach their listeners and drop every reference. unbind may run only once, after the
 * constructor.
 */
package com.elrotix.fooddeliverypatner.utilis;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrotix.fooddeliverypatner.R;

public class ImagePicker_ViewBinding implements Unbinder {
  private ImagePicker target;

  private View view7f0901b5;

  private View view7f0900ed;

  private View view7f0900f4;

  @UiThread
  public ImagePicker_ViewBinding(ImagePicker target, View source) {
    this.target = target;

    target.lblTakePicture = Utils.findRequiredViewAsType(source, R.id.lblTakePicture, "field 'lblTakePicture'", TextView.class);
    target.lblFromGallery = Utils.findRequiredViewAsType(source, R.id.lblFromGallery, "field 'lblFromGallery'", TextView.class);
    View view;
    // Each lookup throws if the id is missing from source, and the description string names the
    // field or method in that error. DebouncingOnClickListener ignores rapid repeat clicks.
    view = Utils.findRequiredView(source, R.id.tvCancel, "field 'tvCancel' and method 'OnClick'");
    target.tvCancel = Utils.castView(view, R.id.tvCancel, "field 'tvCancel'", TextView.class);
    view7f0901b5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llCamera, "method 'OnClick'");
    view7f0900ed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llGallery, "method 'OnClick'");
    view7f0900f4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ImagePicker target = this.target;
    // A second call finds target already null and throws, so unbind is one-shot. The target
    // reference is cleared before its view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lblTakePicture = null;
    target.lblFromGallery = null;
    target.tvCancel = null;

    view7f0901b5.setOnClickListener(null);
    view7f0901b5 = null;
    view7f0900ed.setOnClickListener(null);
    view7f0900ed = null;
    view7f0900f4.setOnClickListener(null);
    view7f0900f4 = null;
  }
}
