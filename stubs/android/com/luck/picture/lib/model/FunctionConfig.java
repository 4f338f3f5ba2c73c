/* Stand-in for PictureSelector v1 (com.luck.picture.lib.model.FunctionConfig): the picker options.
 * The stand-in picker acts on selectMode (1 = multiple, 2 = single), maxSelectNum, compress and
 * selectMedia; the other options are only kept. */
package com.luck.picture.lib.model;

import com.yalantis.ucrop.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class FunctionConfig {

    public static final int MODE_MULTIPLE = 1;
    public static final int MODE_SINGLE = 2;

    private int type = 1;
    private boolean compress;
    private boolean enablePixelCompress;
    private boolean enableQualityCompress;
    private int maxSelectNum = 9;
    private int selectMode = MODE_MULTIPLE;
    private boolean showCamera;
    private boolean enablePreview;
    private boolean enableCrop;
    private boolean previewVideo;
    private boolean checkNumMode;
    private int compressQuality;
    private int imageSpanCount;
    private List<LocalMedia> selectMedia = new ArrayList<>();
    private int compressFlag;

    public void setType(int type) {
        this.type = type;
    }

    public void setCompress(boolean compress) {
        this.compress = compress;
    }

    public void setEnablePixelCompress(boolean enablePixelCompress) {
        this.enablePixelCompress = enablePixelCompress;
    }

    public void setEnableQualityCompress(boolean enableQualityCompress) {
        this.enableQualityCompress = enableQualityCompress;
    }

    public void setMaxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
    }

    public void setSelectMode(int selectMode) {
        this.selectMode = selectMode;
    }

    public void setShowCamera(boolean showCamera) {
        this.showCamera = showCamera;
    }

    public void setEnablePreview(boolean enablePreview) {
        this.enablePreview = enablePreview;
    }

    public void setEnableCrop(boolean enableCrop) {
        this.enableCrop = enableCrop;
    }

    public void setPreviewVideo(boolean previewVideo) {
        this.previewVideo = previewVideo;
    }

    public void setCheckNumMode(boolean checkNumMode) {
        this.checkNumMode = checkNumMode;
    }

    public void setCompressQuality(int compressQuality) {
        this.compressQuality = compressQuality;
    }

    public void setImageSpanCount(int imageSpanCount) {
        this.imageSpanCount = imageSpanCount;
    }

    public void setSelectMedia(List<LocalMedia> selectMedia) {
        this.selectMedia = selectMedia == null ? new ArrayList<LocalMedia>() : selectMedia;
    }

    public void setCompressFlag(int compressFlag) {
        this.compressFlag = compressFlag;
    }

    boolean isCompress() {
        return compress;
    }

    int getMaxSelectNum() {
        return maxSelectNum;
    }

    int getSelectMode() {
        return selectMode;
    }

    List<LocalMedia> getSelectMedia() {
        return selectMedia;
    }
}
