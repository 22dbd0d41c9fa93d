package org.galvevex;

import app.editor.crop.activity.ImageCropActivity;

/**
 * A ratio chosen in the popup: its label "w:h" gives the frame's ratio; any other label is
 * freestyle, starting from the photo's ratio. The popup then closes.
 */
public class AspectRatioSelectListener implements AspectRatioAdapter.OnItemSelectListener {
    final ImageCropActivity activity;

    public AspectRatioSelectListener(ImageCropActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelect(int position) {
        String[] sides = ((TaggedValue) ImageCropActivity.getItems().get(position)).label.split(":");
        float ratio = sides.length == 2 ? Float.parseFloat(sides[0]) / Float.parseFloat(sides[1]) : 0;
        ImageCropActivity.getOverlayView(activity).setFreestyleCropEnabled(ratio == 0);
        ImageCropActivity.getCropView(activity).setTargetAspectRatio(ratio);
        ImageCropActivity.getPopupWindow(activity).dismiss();
    }
}
