/*
 * Checks that each of the three rows of the image picker dialog closes it, and what each row
 * starts. Camera and gallery start an activity for result with the matching intent and request
 * code, while cancel starts nothing. The pick helper builds a new picker on the one shared
 * activity and reads the next started-for-result entry from that activity's shadow.
 */
package com.elrotix.fooddeliverypatner.utilis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;

import com.elrotix.fooddeliverypatner.R;
import com.elrotix.fooddeliverypatner.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

/** The image picker dialog's camera, gallery and cancel rows. */
@RunWith(RobolectricTestRunner.class)
public class ImagePickerTest extends TestSupport {
    /**
     * Set up to the resumed state once per test instance. Each pick call makes a fresh ImagePicker
     * on it, so the three rows are tested on three separate dialogs.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /** Shows a picker, taps the row, checks the picker closed; returns what the activity started. */
    private IntentForResult pick(int row) {
        ImagePicker picker = new ImagePicker(activity);
        picker.show();
        picker.findViewById(row).performClick();
        waitUntil(() -> true);
        assertFalse(picker.isShowing());
        // Taking the entry removes it from the shadow's queue, and the result is null when the row
        // started nothing.
        return shadowOf(activity).getNextStartedActivityForResult();
    }

    @Test
    public void rowsStartCameraAndGalleryAndCancelCloses() {
        IntentForResult camera = pick(R.id.llCamera);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        assertEquals(ImagePicker.REQUEST_CAMERA, camera.requestCode);
        IntentForResult gallery = pick(R.id.llGallery);
        assertEquals(Intent.ACTION_PICK, gallery.intent.getAction());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, gallery.intent.getData());
        assertEquals(ImagePicker.REQUEST_GALLERY, gallery.requestCode);
        // Cancel records no start, so pick returns null; the camera and gallery starts were
        // already taken by the earlier calls.
        assertNull(pick(R.id.tvCancel));
    }
}
