/*
 * Offers a choice between taking a photo and picking one from the gallery. Each choice starts the
 * matching system screen through the activity passed in, so that activity's onActivityResult
 * receives the result. The dialog closes after any of its three taps.
 */
package com.elrotix.fooddeliverypatner.utilis;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elrotix.fooddeliverypatner.R;

/**
 * Dialog offering to take a picture or pick one from the gallery; the chosen app answers the
 * activity that showed it, in onActivityResult with REQUEST_CAMERA or REQUEST_GALLERY.
 */
public class ImagePicker extends Dialog {

    /**
     * onActivityResult compares against these codes to tell a camera result (101) from a gallery
     * one (102). They must differ from the host activity's other request codes.
     */
    public static final int REQUEST_CAMERA = 101;
    public static final int REQUEST_GALLERY = 102;

    @BindView(R.id.lblTakePicture)
    TextView lblTakePicture;
    @BindView(R.id.lblFromGallery)
    TextView lblFromGallery;
    @BindView(R.id.tvCancel)
    TextView tvCancel;

    private final Activity activity;

    public ImagePicker(Activity activity) {
        super(activity);
        this.activity = activity;
        // Requested before setContentView, because Android rejects requestWindowFeature once
        // content is set. Binding comes last, after the layout's views exist.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_image_picker);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tvCancel, R.id.llCamera, R.id.llGallery})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.llCamera:
                activity.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA);
                break;
            case R.id.llGallery:
                activity.startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), REQUEST_GALLERY);
                break;
        }
        // Reached for all three ids, so Cancel only closes the dialog.
        dismiss();
    }
}
