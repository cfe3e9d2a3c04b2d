// Stand-in for PictureSelector 2.x (image picker), written for this project.
package com.luck.picture.lib.config;

public final class PictureConfig {

    /** Request code the app passes to forResult and looks for in onActivityResult. */
    public static final int CHOOSE_REQUEST = 188;

    public static final int SINGLE = 1;
    public static final int MULTIPLE = 2;

    /** Result extra: ArrayList of LocalMedia. */
    public static final String EXTRA_RESULT_SELECTION = "extra_result_media";
    /** Preview extras: ArrayList of LocalMedia and the index to show first. */
    public static final String EXTRA_PREVIEW_SELECT_LIST = "previewSelectList";
    public static final String EXTRA_POSITION = "position";

    private PictureConfig() {
    }
}
