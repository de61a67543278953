package unnamed;

/**
 * The five strengths of the facelift page's tool list (ToolItem2.type), in the order of FaceIntensity's fields
 * intensity0..intensity4; each names the parameter of the GL filter (BeautyEffectFilter) it sets for one face.
 */
public enum IntensityType {
    EYE_AREA("intensity_facelift_eye_area"),
    BROW_PEAK("intensity_facelift_brow_peak"),
    FACE_MID("intensity_facelift_face_mid"),
    CONTOUR("intensity_facelift_contour"),
    MOUTH_AREA("intensity_facelift_mouth_area");

    public final String param;

    IntensityType(String param) {
        this.param = param;
    }
}
