// Stand-in for PictureSelector 2.x (image picker), written for this project.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks pictures for an activity. There is no gallery or camera here: a pick hands back the
 * files named with provide(..) (the camera hands back the first of them as the photo taken),
 * and the activity gets them in onActivityResult like from the real picker.
 */
public final class PictureSelector {

    /**
     * This list exists only in this stub. The real PictureSelector has no provide(..): its picks
     * come from what the user chooses in the gallery or camera.
     */
    private static final List<String> providedPaths = new ArrayList<>();

    private final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    /**
     * Names the image files that the following picks hand back, in this order, until the next
     * call. With none (the start, or an empty list) a pick ends as cancelled.
     */
    public static synchronized void provide(List<String> paths) {
        providedPaths.clear();
        if (paths != null) {
            providedPaths.addAll(paths);
        }
    }

    static synchronized List<String> providedPaths() {
        return new ArrayList<>(providedPaths);
    }

    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(activity, mimeType, false);
    }

    public PictureSelectionModel openCamera(int mimeType) {
        return new PictureSelectionModel(activity, mimeType, true);
    }

    /** The pictures of a pick result; empty when there are none. */
    @SuppressWarnings("unchecked")
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = null;
        if (data != null) {
            result = (List<LocalMedia>) data.getSerializableExtra(PictureConfig.EXTRA_RESULT_SELECTION);
        }
        return result != null ? result : new ArrayList<LocalMedia>();
    }

    /** Shows the pictures full screen, starting at position. */
    public void externalPicturePreview(int position, List<LocalMedia> medias) {
        if (medias == null || medias.isEmpty()) {
            return;
        }
        Intent intent = new Intent(activity, PictureExternalPreviewActivity.class);
        intent.putExtra(PictureConfig.EXTRA_PREVIEW_SELECT_LIST, new ArrayList<>(medias));
        intent.putExtra(PictureConfig.EXTRA_POSITION, position);
        activity.startActivity(intent);
    }
}
