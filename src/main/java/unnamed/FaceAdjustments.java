/*
 * Builds the catalogue of face-reshaping controls and ties each control to a float field of a
 * PositionParams object. createItems turns string and drawable resources into six titled groups of
 * AdjustItem, typed 0 to 5 in list order. flattenItems then copies each group's type onto one
 * FlatAdjustItem per item, giving a single flat list. getFaceControlByTag and setFaceControlByTag
 * route a tag string to the matching PositionParams field, and the tag-based isActive overloads
 * test the value read back; get, set and the other isActive overloads do the same through a few
 * integer slots. The caller's PositionParams is the only state: writes go straight into it, reads
 * come straight from it, and nothing is cached here.
 */
package unnamed;

import a.bd.jniutils.AdjustMode;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import photoeditor.ai.photo.editor.photoeditorpro.R;

/**
 * All members are static, so INSTANCE is not needed to call them. The 51 tag constants link the
 * catalogue built in createItems to the two field switches. A tag added to the catalogue also
 * needs a case in both getFaceControlByTag and setFaceControlByTag, with a label equal to that
 * string's hashCode. Without one, reads of that tag return 0.0F and writes to it are silently
 * ignored.
 */
public final class FaceAdjustments {
    /**
     * The tag values are produced by Strings.get when the class initialises. Each switch below
     * first matches on String.hashCode() and then confirms with equals, so a lookup only succeeds
     * when the runtime string both hashes to the case label and equals the field.
     */
    public static final String faceForeheadTag = Strings.get("", "");
    public static final String faceCheekboneTag = Strings.get("", "");
    public static final String faceJawTag = Strings.get("", "");
    public static final String eyeDistanceTag = Strings.get("", "");
    public static final String eyeLiftTag = Strings.get("", "");
    public static final String philtrumTag = Strings.get("", "");
    public static final String faceSizeTag = Strings.get("", "");
    public static final String faceSmallTag = Strings.get("", "");
    public static final String faceThinTag = Strings.get("", "");
    public static final String faceWidthTag = Strings.get("", "");
    public static final String faceJawboneTag = Strings.get("", "");
    public static final String faceJawbone2Tag = Strings.get("", "");
    public static final String faceVTag = Strings.get("", "");
    public static final String faceJaw2Tag = Strings.get("", "");
    public static final String faceCheekbone2Tag = Strings.get("", "");
    public static final String faceTempleTag = Strings.get("", "");
    public static final String faceForehead2Tag = Strings.get("", "");
    public static final String eyeSizeTag = Strings.get("", "");
    public static final String eyeWidthTag = Strings.get("", "");
    public static final String eyeDistance2Tag = Strings.get("", "");
    public static final String eyeHeightTag = Strings.get("", "");
    public static final String eyeTiltTag = Strings.get("", "");
    public static final String eyeTailUpTag = Strings.get("", "");
    public static final String eyeDroopTag = Strings.get("", "");
    public static final String eyelidDownTag = Strings.get("", "");
    public static final String eyePupilSizeTag = Strings.get("", "");
    public static final String eyeInnerCornerTag = Strings.get("", "");
    public static final String eyeTailCornerTag = Strings.get("", "");
    public static final String eyeLift2Tag = Strings.get("", "");
    public static final String lipsSizeTag = Strings.get("", "");
    public static final String lipsSmileTag = Strings.get("", "");
    public static final String lipsWidthTag = Strings.get("", "");
    public static final String lipsHeightTag = Strings.get("", "");
    public static final String lipsThicknessTag = Strings.get("", "");
    public static final String lipsThicknessTopTag = Strings.get("", "");
    public static final String lipsThicknessBottomTag = Strings.get("", "");
    public static final String lipsMTag = Strings.get("", "");
    public static final String lipsTiltTag = Strings.get("", "");
    public static final String noseSizeTag = Strings.get("", "");
    public static final String noseWingTag = Strings.get("", "");
    public static final String noseTipSizeTag = Strings.get("", "");
    public static final String noseLiftTag = Strings.get("", "");
    public static final String noseBridgeTag = Strings.get("", "");
    public static final String noseRootTag = Strings.get("", "");
    public static final String philtrum2Tag = Strings.get("", "");
    public static final String eyebrowWidthTag = Strings.get("", "");
    public static final String eyebrowDistanceTag = Strings.get("", "");
    public static final String eyebrowLiftTag = Strings.get("", "");
    public static final String eyebrowLift2Tag = Strings.get("", "");
    public static final String eyebrowTiltTag = Strings.get("", "");
    public static final String eyebrowLengthTag = Strings.get("", "");
    /**
     * Created eagerly during class initialisation, together with the tags above. No method in this
     * class reads it.
     */
    public static final FaceAdjustments INSTANCE = new FaceAdjustments();

    // Flattens the groups into one entry per adjustment, each carrying its group's type.
    public static ArrayList flattenItems(List groups) {
        // The result size is the sum of the item counts of all groups; for the list returned by
        // createItems that is 6 + 11 + 12 + 9 + 7 + 6 = 51 entries. An empty groups list gives an
        // empty result, and a null list throws NullPointerException as soon as the loop starts.
        ArrayList entries = new ArrayList<>();
        // The casts are unchecked, so a non-AdjustmentControlItem element only fails with
        // ClassCastException when the loop reaches it. Entries come out group by group, keeping
        // each group's item order, so all type-0 items come before type-1 items and so on.
        for (AdjustmentControlItem group : (List<AdjustmentControlItem>) groups) {
            for (AdjustItem item : (List<AdjustItem>) group.items) {
                // The group's type is the only value not taken from the item. The rest are copied
                // field by field, including the three trailing flags that only faceJawbone2Tag
                // sets through the longer AdjustItem constructor.
                entries.add(new FlatAdjustItem(group.type, item.titleRes, item.tag, item.iconRes,
                        item.bidirectional, item.mode, item.extended, item.special, item.highlighted));
            }
        }
        // A new list is returned on every call, so callers can change it without touching the
        // groups.
        return entries;
    }

    // Some tags share one control value (e.g. both eye distance tags).
    public static float getFaceControlByTag(PositionParams faceControlVar, String tag) {
        // String-switch dispatch: the hashCode picks a case and equals confirms it, because
        // different strings can share a hash. A null tag throws NullPointerException at
        // hashCode(). The fields of faceControlVar are only read after a match, so a null
        // faceControlVar with a tag that matches nothing still returns 0.0F. For example, after
        // setFaceControlByTag writes 0.4F under eyeLiftTag, a read with eyeLift2Tag returns 0.4F.
        switch (tag.hashCode()) {
            // Reads the same eyeDistance field as the eyeDistanceTag case further down, so both
            // catalogue entries always show one value.
            case -2114886862:
                if (tag.equals(eyeDistance2Tag)) {
                    return faceControlVar.eyeDistance;
                }
                break;
            case -1912232800:
                if (tag.equals(lipsSizeTag)) {
                    return faceControlVar.lipsSize;
                }
                break;
            case -1912203428:
                if (tag.equals(lipsTiltTag)) {
                    return faceControlVar.lipsTilt;
                }
                break;
            case -1742458718:
                if (tag.equals(faceSmallTag)) {
                    return faceControlVar.faceSmall;
                }
                break;
            case -1656576257:
                if (tag.equals(eyebrowWidthTag)) {
                    return faceControlVar.eyebrowWidth;
                }
                break;
            // eyeLift2Tag (eyes group) and eyeLiftTag (face group) both map to
            // faceControlVar.eyeLift.
            case -1655541658:
                if (tag.equals(eyeLift2Tag)) {
                    return faceControlVar.eyeLift;
                }
                break;
            case -1533591798:
                if (tag.equals(eyebrowDistanceTag)) {
                    return faceControlVar.eyebrowDistance;
                }
                break;
            case -1409001116:
                if (tag.equals(faceWidthTag)) {
                    return faceControlVar.faceWidth;
                }
                break;
            case -1398720521:
                if (tag.equals(noseLiftTag)) {
                    return faceControlVar.noseLift;
                }
                break;
            case -1398535730:
                if (tag.equals(noseRootTag)) {
                    return faceControlVar.noseRoot;
                }
                break;
            case -1398511379:
                if (tag.equals(noseSizeTag)) {
                    return faceControlVar.noseSize;
                }
                break;
            case -1202397762:
                if (tag.equals(eyeSizeTag)) {
                    return faceControlVar.eyeSize;
                }
                break;
            case -1202376179:
                if (tag.equals(eyeTailUpTag)) {
                    return faceControlVar.eyeTailUp;
                }
                break;
            case -1202368390:
                if (tag.equals(eyeTiltTag)) {
                    return faceControlVar.eyeTilt;
                }
                break;
            case -967922214:
                if (tag.equals(lipsThicknessBottomTag)) {
                    return faceControlVar.lipsThicknessBottom;
                }
                break;
            case -818678673:
                if (tag.equals(faceTempleTag)) {
                    return faceControlVar.faceTemple;
                }
                break;
            case -748654323:
                if (tag.equals(faceVTag)) {
                    return faceControlVar.faceV;
                }
                break;
            case -544693965:
                if (tag.equals(eyelidDownTag)) {
                    return faceControlVar.eyelidDown;
                }
                break;
            case -477162588:
                if (tag.equals(eyeHeightTag)) {
                    return faceControlVar.eyeHeight;
                }
                break;
            case -445326555:
                if (tag.equals(philtrumTag)) {
                    return faceControlVar.philtrum;
                }
                break;
            case -400506278:
                if (tag.equals(noseWingTag)) {
                    return faceControlVar.noseWing;
                }
                break;
            case -233142462:
                if (tag.equals(eyePupilSizeTag)) {
                    return faceControlVar.eyePupilSize;
                }
                break;
            case -189817794:
                if (tag.equals(faceJawTag)) {
                    return faceControlVar.faceJaw;
                }
                break;
            case -154849042:
                if (tag.equals(eyeDroopTag)) {
                    return faceControlVar.eyeDroop;
                }
                break;
            // philtrum2Tag (nose group) shares faceControlVar.philtrum with philtrumTag (face
            // group). Moving either slider changes what the other reads.
            case -129425379:
                if (tag.equals(philtrum2Tag)) {
                    return faceControlVar.philtrum;
                }
                break;
            case -123559563:
                if (tag.equals(noseBridgeTag)) {
                    return faceControlVar.noseBridge;
                }
                break;
            case -1967531:
                // faceJawboneTag and faceJawbone2Tag share the FACE_JAWBONE mode in createItems
                // but keep separate fields here, unlike the eye distance, eye lift and philtrum
                // pairs.
                if (tag.equals(faceJawboneTag)) {
                    return faceControlVar.faceJawbone;
                }
                break;
            case 259634:
                if (tag.equals(faceJawbone2Tag)) {
                    return faceControlVar.faceJawbone2;
                }
                break;
            case 134197051:
                if (tag.equals(eyebrowLengthTag)) {
                    return faceControlVar.eyebrowLength;
                }
                break;
            case 231046380:
                if (tag.equals(faceJaw2Tag)) {
                    return faceControlVar.faceJaw2;
                }
                break;
            case 231192194:
                if (tag.equals(faceSizeTag)) {
                    return faceControlVar.faceSize;
                }
                break;
            case 231552827:
                if (tag.equals(faceThinTag)) {
                    return faceControlVar.faceThin;
                }
                break;
            case 271165958:
                if (tag.equals(lipsHeightTag)) {
                    return faceControlVar.lipsHeight;
                }
                break;
            case 388650475:
                if (tag.equals(eyebrowLift2Tag)) {
                    return faceControlVar.eyebrowLift2;
                }
                break;
            case 388969632:
                if (tag.equals(eyebrowLiftTag)) {
                    return faceControlVar.eyebrowLift;
                }
                break;
            case 389208146:
                if (tag.equals(eyebrowTiltTag)) {
                    return faceControlVar.eyebrowTilt;
                }
                break;
            case 397653011:
                if (tag.equals(lipsMTag)) {
                    return faceControlVar.lipsM;
                }
                break;
            case 422213240:
                if (tag.equals(faceForehead2Tag)) {
                    return faceControlVar.faceForehead2;
                }
                break;
            case 847639709:
                if (tag.equals(lipsThicknessTag)) {
                    return faceControlVar.lipsThickness;
                }
                break;
            case 850428489:
                if (tag.equals(lipsSmileTag)) {
                    return faceControlVar.lipsSmile;
                }
                break;
            case 853998855:
                if (tag.equals(lipsWidthTag)) {
                    return faceControlVar.lipsWidth;
                }
                break;
            case 1150634960:
                if (tag.equals(lipsThicknessTopTag)) {
                    return faceControlVar.lipsThicknessTop;
                }
                break;
            case 1296398825:
                if (tag.equals(eyeDistanceTag)) {
                    return faceControlVar.eyeDistance;
                }
                break;
            case 1371277369:
                if (tag.equals(eyeInnerCornerTag)) {
                    return faceControlVar.eyeInnerCorner;
                }
                break;
            case 1377032798:
                if (tag.equals(eyeTailCornerTag)) {
                    return faceControlVar.eyeTailCorner;
                }
                break;
            case 1384048553:
                if (tag.equals(eyeWidthTag)) {
                    return faceControlVar.eyeWidth;
                }
                break;
            case 1474824848:
                if (tag.equals(faceForeheadTag)) {
                    return faceControlVar.faceForehead;
                }
                break;
            case 1617455663:
                if (tag.equals(noseTipSizeTag)) {
                    return faceControlVar.noseTipSize;
                }
                break;
            case 1755744029:
                if (tag.equals(eyeLiftTag)) {
                    return faceControlVar.eyeLift;
                }
                break;
            case 1871313867:
                if (tag.equals(faceCheekbone2Tag)) {
                    return faceControlVar.faceCheekbone2;
                }
                break;
            case 1918999601:
                if (tag.equals(faceCheekboneTag)) {
                    return faceControlVar.faceCheekbone;
                }
                break;
        }
        // Reached by any tag that fails every hash or equals test. An unknown tag is therefore
        // indistinguishable from a control set to 0.0F.
        return 0.0F;
    }

    /**
     * Returns true exactly when the value looked up for entry.tag compares == 0.0F. That includes
     * -0.0F, because Java float equality treats both zeros as equal, and any tag that matches no
     * case. A NaN value gives false. For example, faceSize = 0.25F gives false and faceSize = 0.0F
     * gives true.
     */
    public static final boolean isActive(PositionParams faceControlVar, FlatAdjustItem entry) {
        // This check runs before entry is touched. A null entry still throws NullPointerException
        // when entry.tag is read on the next line.
        NullChecks.checkParameter(faceControlVar, "faceControlVar");
        return getFaceControlByTag(faceControlVar, entry.tag) == 0.0F;
    }

    /**
     * Same test as the FlatAdjustItem overload, but keyed by a raw tag name. adjustMode must be
     * non-null to pass the checks, yet the result depends only on tagName and the PositionParams
     * values.
     */
    public static final boolean isActive(PositionParams faceControlVar, AdjustMode adjustMode, String tagName) {
        NullChecks.checkParameter(faceControlVar, "faceControlVar");
        NullChecks.checkParameter(adjustMode, "adjustMode");
        NullChecks.checkParameter(tagName, "tagName");
        return getFaceControlByTag(faceControlVar, tagName) == 0.0F;
    }

    /**
     * Builds six groups in a fixed order, with types 0 to 5 matching their positions in the
     * returned list. Each group is an id from Strings.get, a localised title from context, and an
     * immutable list of AdjustItem. A fresh set of objects is built on every call, so titles
     * follow the context's current locale. Across the whole catalogue the fourth AdjustItem
     * argument is true only for eyeDistance, eyeDistance2, eyebrowDistance and eyebrowTilt.
     */
    public static List createItems(Context context) {
        NullChecks.checkParameter(context, "context");
        // Each group's id and title are fetched just before its items. The title is checked as a
        // non-null getString result before it is handed to the group.
        String faceId = Strings.get("", "");
        String faceTitle = context.getString(R.string.iv);
        NullChecks.checkExpression(faceTitle, "getString(...)");
        // The face group holds one item from each of the face, eye and philtrum areas.
        // eyeDistanceTag, eyeLiftTag and philtrumTag reappear under second tags, with the same
        // title, icon and mode, in the eyes and nose groups.
        List faceItems = ListUtils.listOf(new AdjustItem[]{
                new AdjustItem(R.string.ix, faceForeheadTag, R.drawable.k9, false, AdjustMode.FACE_FOREHEAD, 160),
                new AdjustItem(R.string.iy, faceCheekboneTag, R.drawable.q3, false, AdjustMode.FACE_CHEEKBONE, 128),
                new AdjustItem(R.string.iw, faceJawTag, R.drawable.q1, false, AdjustMode.FACE_JAW, 160),
                new AdjustItem(R.string.ia, eyeDistanceTag, R.drawable.jp, true, AdjustMode.EYE_DISTANCE, 224),
                new AdjustItem(R.string.a44, eyeLiftTag, R.drawable.jt, false, AdjustMode.EYE_LIFT, 192),
                new AdjustItem(R.string.wf, philtrumTag, R.drawable.a10, false, AdjustMode.PHILTRUM, 224)
        });
        // The third argument is the group type that flattenItems stamps onto every flat entry.
        // Keep it equal to the group's index in the final list.
        AdjustmentControlItem faceGroup = new AdjustmentControlItem(faceId, faceItems, 0, faceTitle);

        String faceShapeId = Strings.get("", "");
        String faceShapeTitle = context.getString(R.string.a1c);
        NullChecks.checkExpression(faceShapeTitle, "getString(...)");
        // faceJaw2, faceCheekbone2 and faceForehead2 reuse the modes of the face-group jaw,
        // cheekbone and forehead items but read and write their own fields. faceForehead2 also
        // reuses the k9 icon. faceJawbone2 is the only item built with the three-boolean
        // constructor and no trailing int.
        List faceShapeItems = ListUtils.listOf(new AdjustItem[]{
                new AdjustItem(R.string.j2, faceSizeTag, R.drawable.k_, false, AdjustMode.FACE_SIZE, 224),
                new AdjustItem(R.string.j7, faceSmallTag, R.drawable.kc, false, AdjustMode.FACE_SMALL, 192),
                new AdjustItem(R.string.j9, faceThinTag, R.drawable.ke, false, AdjustMode.FACE_THIN, 192),
                new AdjustItem(R.string.ja, faceWidthTag, R.drawable.kg, false, AdjustMode.FACE_WIDTH, 224),
                new AdjustItem(R.string.j4, faceJawboneTag, R.drawable.kb, false, AdjustMode.FACE_JAWBONE, 224),
                new AdjustItem(R.string.j5, faceJawbone2Tag, R.drawable.q2, false, AdjustMode.FACE_JAWBONE, true, true, true),
                new AdjustItem(R.string.j_, faceVTag, R.drawable.kf, false, AdjustMode.FACE_V, 224),
                new AdjustItem(R.string.j3, faceJaw2Tag, R.drawable.ka, false, AdjustMode.FACE_JAW, 192),
                new AdjustItem(R.string.j0, faceCheekbone2Tag, R.drawable.k8, false, AdjustMode.FACE_CHEEKBONE, 224),
                new AdjustItem(R.string.j8, faceTempleTag, R.drawable.kd, false, AdjustMode.FACE_TEMPLE, 224),
                new AdjustItem(R.string.j1, faceForehead2Tag, R.drawable.k9, false, AdjustMode.FACE_FOREHEAD, 224)
        });
        // Type 1, second in the returned list.
        AdjustmentControlItem faceShapeGroup = new AdjustmentControlItem(faceShapeId, faceShapeItems, 1, faceShapeTitle);

        String eyesId = Strings.get("", "");
        String eyesTitle = context.getString(R.string.a1a);
        NullChecks.checkExpression(eyesTitle, "getString(...)");
        // eyeSizeTag passes its title as a literal int where every other item uses an R.string
        // constant. eyeDistance2Tag and eyeLift2Tag copy the face group's title, icon, mode and
        // fourth argument, and share its fields through the switches.
        List eyesItems = ListUtils.listOf(new AdjustItem[]{
                new AdjustItem(2131951956, eyeSizeTag, R.drawable.jv, false, AdjustMode.EYE_SIZE, 192),
                new AdjustItem(R.string.ik, eyeWidthTag, R.drawable.k0, false, AdjustMode.EYE_WIDTH, 224),
                new AdjustItem(R.string.ia, eyeDistance2Tag, R.drawable.jp, true, AdjustMode.EYE_DISTANCE, 224),
                new AdjustItem(R.string.ib, eyeHeightTag, R.drawable.jq, false, AdjustMode.EYE_HEIGHT, 192),
                new AdjustItem(R.string.ii, eyeTiltTag, R.drawable.jy, false, AdjustMode.EYE_TILT, 224),
                new AdjustItem(R.string.ih, eyeTailUpTag, R.drawable.jx, false, AdjustMode.EYE_TAIL_UP, 192),
                new AdjustItem(R.string.ig, eyeDroopTag, R.drawable.jw, false, AdjustMode.EYE_DROOP, 224),
                new AdjustItem(R.string.ij, eyelidDownTag, R.drawable.jz, false, AdjustMode.EYELID_DOWN, 224),
                new AdjustItem(R.string.ie, eyePupilSizeTag, R.drawable.ju, false, AdjustMode.EYE_PUPIL_SIZE, 192),
                new AdjustItem(R.string.ic, eyeInnerCornerTag, R.drawable.jr, false, AdjustMode.EYE_INNER_CORNER, 224),
                new AdjustItem(R.string.id, eyeTailCornerTag, R.drawable.js, false, AdjustMode.EYE_TAIL_CORNER, 224),
                new AdjustItem(R.string.a44, eyeLift2Tag, R.drawable.jt, false, AdjustMode.EYE_LIFT, 192)
        });
        // Type 2. With 12 items this is the largest group.
        AdjustmentControlItem eyesGroup = new AdjustmentControlItem(eyesId, eyesItems, 2, eyesTitle);

        String lipsId = Strings.get("", "");
        String lipsTitle = context.getString(R.string.a1f);
        NullChecks.checkExpression(lipsTitle, "getString(...)");
        // lipsTiltTag reuses the R.string.ii title of eyeTiltTag, but with its own icon, mode and
        // field. The three thickness items (overall, top and bottom) map to three separate fields.
        List lipsItems = ListUtils.listOf(new AdjustItem[]{
                new AdjustItem(R.string.tl, lipsSizeTag, R.drawable.yt, false, AdjustMode.LIPS_SIZE, 224),
                new AdjustItem(R.string.tn, lipsSmileTag, R.drawable.yv, false, AdjustMode.LIPS_SMILE, 192),
                new AdjustItem(R.string.tr, lipsWidthTag, R.drawable.yz, false, AdjustMode.LIPS_WIDTH, 224),
                new AdjustItem(R.string.tj, lipsHeightTag, R.drawable.yr, false, AdjustMode.LIPS_HEIGHT, 224),
                new AdjustItem(R.string.to, lipsThicknessTag, R.drawable.yw, false, AdjustMode.LIPS_THICKNESS, 192),
                new AdjustItem(R.string.tq, lipsThicknessTopTag, R.drawable.yy, false, AdjustMode.LIPS_THICKNESS_TOP, 224),
                new AdjustItem(R.string.tp, lipsThicknessBottomTag, R.drawable.yx, false, AdjustMode.LIPS_THICKNESS_BOTTOM, 224),
                new AdjustItem(R.string.tk, lipsMTag, R.drawable.ys, false, AdjustMode.LIPS_M, 192),
                new AdjustItem(R.string.ii, lipsTiltTag, R.drawable.yu, false, AdjustMode.LIPS_TILT, 224)
        });
        // Type 3, fourth in the returned list.
        AdjustmentControlItem lipsGroup = new AdjustmentControlItem(lipsId, lipsItems, 3, lipsTitle);

        String noseId = Strings.get("", "");
        String noseTitle = context.getString(R.string.a1g);
        NullChecks.checkExpression(noseTitle, "getString(...)");
        // philtrum2Tag repeats philtrumTag's title wf, icon a10 and PHILTRUM mode, so the nose and
        // face groups edit the same philtrum value. noseLiftTag shares the R.string.we title with
        // eyebrowLiftTag.
        List noseItems = ListUtils.listOf(new AdjustItem[]{
                new AdjustItem(R.string.wh, noseSizeTag, R.drawable.a12, false, AdjustMode.NOSE_SIZE, 224),
                new AdjustItem(R.string.wj, noseWingTag, R.drawable.a14, false, AdjustMode.NOSE_WING, 224),
                new AdjustItem(R.string.wi, noseTipSizeTag, R.drawable.a13, false, AdjustMode.NOSETIP_SIZE, 224),
                new AdjustItem(R.string.we, noseLiftTag, R.drawable.a0z, false, AdjustMode.NOSE_LIFT, 224),
                new AdjustItem(R.string.wd, noseBridgeTag, R.drawable.a0y, false, AdjustMode.NOSE_BRIDGE, 192),
                new AdjustItem(R.string.wg, noseRootTag, R.drawable.a11, false, AdjustMode.NOSE_ROOT, 192),
                new AdjustItem(R.string.wf, philtrum2Tag, R.drawable.a10, false, AdjustMode.PHILTRUM, 224)
        });
        // Type 4, fifth in the returned list.
        AdjustmentControlItem noseGroup = new AdjustmentControlItem(noseId, noseItems, 4, noseTitle);

        String eyebrowsId = Strings.get("", "");
        String eyebrowsTitle = context.getString(R.string.a1b);
        NullChecks.checkExpression(eyebrowsTitle, "getString(...)");
        // eyebrowLiftTag and eyebrowLift2Tag share the EYEBROW_LIFT mode but write the separate
        // eyebrowLift and eyebrowLift2 fields. eyebrowDistanceTag and eyebrowTiltTag are the only
        // eyebrow items with the fourth argument true.
        List eyebrowsItems = ListUtils.listOf(new AdjustItem[]{
                new AdjustItem(R.string.a4k, eyebrowWidthTag, R.drawable.k5, false, AdjustMode.EYEBROW_WIDTH, 224),
                new AdjustItem(R.string.il, eyebrowDistanceTag, R.drawable.k2, true, AdjustMode.EYEBROW_DISTANCE, 224),
                new AdjustItem(R.string.we, eyebrowLiftTag, R.drawable.k4, false, AdjustMode.EYEBROW_LIFT, 224),
                new AdjustItem(R.string.it, eyebrowLift2Tag, R.drawable.k1, false, AdjustMode.EYEBROW_LIFT, 128),
                new AdjustItem(R.string.io, eyebrowTiltTag, R.drawable.k6, true, AdjustMode.EYEBROW_TILT, 224),
                new AdjustItem(R.string.im, eyebrowLengthTag, R.drawable.k3, false, AdjustMode.EYEBROW_LENGTH, 224)
        });
        // Type 5, last in the returned list.
        AdjustmentControlItem eyebrowsGroup = new AdjustmentControlItem(eyebrowsId, eyebrowsItems, 5, eyebrowsTitle);

        // The list order is the order flattenItems walks the groups. Reordering here changes the
        // flat order, but not the type values stamped on the entries.
        return ListUtils.listOf(new AdjustmentControlItem[]{
                faceGroup, faceShapeGroup, eyesGroup, lipsGroup, noseGroup, eyebrowsGroup
        });
    }

    /**
     * Maps a small integer slot to a PositionParams field: 0 is alpha; 1, 2, 3, 6, 8, 9, 10 and 11
     * are the numbered value fields. Indices 4, 5, 7, any negative index and anything above 11
     * return 0.0F without reading the object.
     */
    public static final float get(PositionParams faceControlVar, int index) {
        NullChecks.checkParameter(faceControlVar, "faceControlVar");
        if (index == 0) {
            return faceControlVar.alpha;
        } else if (index == 1) {
            return faceControlVar.value1;
        } else if (index == 2) {
            return faceControlVar.value2;
        } else if (index == 3) {
            return faceControlVar.value3;
        } else if (index == 6) {
            return faceControlVar.value6;
        } else if (index == 8) {
            return faceControlVar.value8;
        } else if (index == 9) {
            return faceControlVar.value9;
        } else if (index == 10) {
            return faceControlVar.value10;
        } else if (index == 11) {
            return faceControlVar.value11;
        }
        // Unmapped indices fall through to 0.0F. isActive(faceControlVar, 5) is therefore always
        // false, whatever the object holds.
        return 0.0F;
    }

    /**
     * True only when alpha is strictly positive. alpha = 0.3F gives true, while 0.0F, negative
     * values and NaN give false.
     */
    public static final boolean isActive(PositionParams faceControlVar) {
        NullChecks.checkParameter(faceControlVar, "faceControlVar");
        return get(faceControlVar, 0) > 0.0F;
    }

    /**
     * Has no null check of its own; get performs it on entry. Unlike the tag overloads, this tests
     * value > 0.0F, so index 2 with value2 = -0.5F gives false.
     */
    public static final boolean isActive(PositionParams faceControlVar, int index) {
        return get(faceControlVar, index) > 0.0F;
    }

    /**
     * Mirror of getFaceControlByTag: the same 51 cases and the same three shared fields. A value
     * written under eyeDistanceTag, eyeLiftTag or philtrumTag is therefore overwritten by a later
     * write under its paired tag, and the reverse. The value is stored as given, with no clamping
     * or range check.
     */
    public static void setFaceControlByTag(PositionParams faceControlVar, FlatAdjustItem entry, float value) {
        NullChecks.checkParameter(faceControlVar, "faceControlVar");
        // A null entry throws NullPointerException here, and a null tag throws at hashCode() on
        // the next line. Both happen after faceControlVar has passed its check.
        String tag = entry.tag;
        // A tag that matches no case falls out of the switch without changing any field, so an
        // unknown tag is a silent no-op.
        switch (tag.hashCode()) {
            case -2114886862:
                if (tag.equals(eyeDistance2Tag)) {
                    // Shares the eyeDistance field with the eyeDistanceTag case below; this write
                    // is what the face-group entry will read.
                    faceControlVar.eyeDistance = value;
                }
                break;
            case -1912232800:
                if (tag.equals(lipsSizeTag)) {
                    faceControlVar.lipsSize = value;
                }
                break;
            case -1912203428:
                if (tag.equals(lipsTiltTag)) {
                    faceControlVar.lipsTilt = value;
                }
                break;
            case -1742458718:
                if (tag.equals(faceSmallTag)) {
                    faceControlVar.faceSmall = value;
                }
                break;
            case -1656576257:
                if (tag.equals(eyebrowWidthTag)) {
                    faceControlVar.eyebrowWidth = value;
                }
                break;
            case -1655541658:
                if (tag.equals(eyeLift2Tag)) {
                    // Writes the same eyeLift field as the eyeLiftTag case.
                    faceControlVar.eyeLift = value;
                }
                break;
            case -1533591798:
                if (tag.equals(eyebrowDistanceTag)) {
                    faceControlVar.eyebrowDistance = value;
                }
                break;
            case -1409001116:
                if (tag.equals(faceWidthTag)) {
                    faceControlVar.faceWidth = value;
                }
                break;
            case -1398720521:
                if (tag.equals(noseLiftTag)) {
                    faceControlVar.noseLift = value;
                }
                break;
            case -1398535730:
                if (tag.equals(noseRootTag)) {
                    faceControlVar.noseRoot = value;
                }
                break;
            case -1398511379:
                if (tag.equals(noseSizeTag)) {
                    faceControlVar.noseSize = value;
                }
                break;
            case -1202397762:
                if (tag.equals(eyeSizeTag)) {
                    faceControlVar.eyeSize = value;
                }
                break;
            case -1202376179:
                if (tag.equals(eyeTailUpTag)) {
                    faceControlVar.eyeTailUp = value;
                }
                break;
            case -1202368390:
                if (tag.equals(eyeTiltTag)) {
                    faceControlVar.eyeTilt = value;
                }
                break;
            case -967922214:
                if (tag.equals(lipsThicknessBottomTag)) {
                    faceControlVar.lipsThicknessBottom = value;
                }
                break;
            case -818678673:
                if (tag.equals(faceTempleTag)) {
                    faceControlVar.faceTemple = value;
                }
                break;
            case -748654323:
                if (tag.equals(faceVTag)) {
                    faceControlVar.faceV = value;
                }
                break;
            case -544693965:
                if (tag.equals(eyelidDownTag)) {
                    faceControlVar.eyelidDown = value;
                }
                break;
            case -477162588:
                if (tag.equals(eyeHeightTag)) {
                    faceControlVar.eyeHeight = value;
                }
                break;
            case -445326555:
                if (tag.equals(philtrumTag)) {
                    faceControlVar.philtrum = value;
                }
                break;
            case -400506278:
                if (tag.equals(noseWingTag)) {
                    faceControlVar.noseWing = value;
                }
                break;
            case -233142462:
                if (tag.equals(eyePupilSizeTag)) {
                    faceControlVar.eyePupilSize = value;
                }
                break;
            case -189817794:
                if (tag.equals(faceJawTag)) {
                    faceControlVar.faceJaw = value;
                }
                break;
            case -154849042:
                if (tag.equals(eyeDroopTag)) {
                    faceControlVar.eyeDroop = value;
                }
                break;
            case -129425379:
                if (tag.equals(philtrum2Tag)) {
                    // Writes the same philtrum field as the philtrumTag case.
                    faceControlVar.philtrum = value;
                }
                break;
            case -123559563:
                if (tag.equals(noseBridgeTag)) {
                    faceControlVar.noseBridge = value;
                }
                break;
            case -1967531:
                if (tag.equals(faceJawboneTag)) {
                    faceControlVar.faceJawbone = value;
                }
                break;
            case 259634:
                if (tag.equals(faceJawbone2Tag)) {
                    faceControlVar.faceJawbone2 = value;
                }
                break;
            case 134197051:
                if (tag.equals(eyebrowLengthTag)) {
                    faceControlVar.eyebrowLength = value;
                }
                break;
            case 231046380:
                if (tag.equals(faceJaw2Tag)) {
                    faceControlVar.faceJaw2 = value;
                }
                break;
            case 231192194:
                if (tag.equals(faceSizeTag)) {
                    faceControlVar.faceSize = value;
                }
                break;
            case 231552827:
                if (tag.equals(faceThinTag)) {
                    faceControlVar.faceThin = value;
                }
                break;
            case 271165958:
                if (tag.equals(lipsHeightTag)) {
                    faceControlVar.lipsHeight = value;
                }
                break;
            case 388650475:
                if (tag.equals(eyebrowLift2Tag)) {
                    faceControlVar.eyebrowLift2 = value;
                }
                break;
            case 388969632:
                if (tag.equals(eyebrowLiftTag)) {
                    faceControlVar.eyebrowLift = value;
                }
                break;
            case 389208146:
                if (tag.equals(eyebrowTiltTag)) {
                    faceControlVar.eyebrowTilt = value;
                }
                break;
            case 397653011:
                if (tag.equals(lipsMTag)) {
                    faceControlVar.lipsM = value;
                }
                break;
            case 422213240:
                if (tag.equals(faceForehead2Tag)) {
                    faceControlVar.faceForehead2 = value;
                }
                break;
            case 847639709:
                if (tag.equals(lipsThicknessTag)) {
                    faceControlVar.lipsThickness = value;
                }
                break;
            case 850428489:
                if (tag.equals(lipsSmileTag)) {
                    faceControlVar.lipsSmile = value;
                }
                break;
            case 853998855:
                if (tag.equals(lipsWidthTag)) {
                    faceControlVar.lipsWidth = value;
                }
                break;
            case 1150634960:
                if (tag.equals(lipsThicknessTopTag)) {
                    faceControlVar.lipsThicknessTop = value;
                }
                break;
            case 1296398825:
                if (tag.equals(eyeDistanceTag)) {
                    faceControlVar.eyeDistance = value;
                }
                break;
            case 1371277369:
                if (tag.equals(eyeInnerCornerTag)) {
                    faceControlVar.eyeInnerCorner = value;
                }
                break;
            case 1377032798:
                if (tag.equals(eyeTailCornerTag)) {
                    faceControlVar.eyeTailCorner = value;
                }
                break;
            case 1384048553:
                if (tag.equals(eyeWidthTag)) {
                    faceControlVar.eyeWidth = value;
                }
                break;
            case 1474824848:
                if (tag.equals(faceForeheadTag)) {
                    faceControlVar.faceForehead = value;
                }
                break;
            case 1617455663:
                if (tag.equals(noseTipSizeTag)) {
                    faceControlVar.noseTipSize = value;
                }
                break;
            case 1755744029:
                if (tag.equals(eyeLiftTag)) {
                    faceControlVar.eyeLift = value;
                }
                break;
            case 1871313867:
                if (tag.equals(faceCheekbone2Tag)) {
                    faceControlVar.faceCheekbone2 = value;
                }
                break;
            case 1918999601:
                if (tag.equals(faceCheekboneTag)) {
                    faceControlVar.faceCheekbone = value;
                }
                break;
        }
    }

    /**
     * Slot-indexed counterpart of get, with the same index map. Writes to indices 4, 5, 7,
     * negatives or anything above 11 are dropped, so set(p, 7, 1.0F) followed by get(p, 7) still
     * returns 0.0F.
     */
    public static final void set(PositionParams faceControlVar, int index, float value) {
        NullChecks.checkParameter(faceControlVar, "faceControlVar");
        if (index == 0) {
            // Slot 0 is alpha, the value the single-argument isActive tests against zero.
            faceControlVar.alpha = value;
        } else if (index == 1) {
            faceControlVar.value1 = value;
        } else if (index == 2) {
            faceControlVar.value2 = value;
        } else if (index == 3) {
            faceControlVar.value3 = value;
        } else if (index == 6) {
            faceControlVar.value6 = value;
        } else if (index == 8) {
            faceControlVar.value8 = value;
        } else if (index == 9) {
            faceControlVar.value9 = value;
        } else if (index == 10) {
            faceControlVar.value10 = value;
        } else if (index == 11) {
            faceControlVar.value11 = value;
        }
    }

}
