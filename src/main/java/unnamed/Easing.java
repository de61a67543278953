package unnamed;

import android.text.TextUtils;
import android.util.Log;

import java.util.Arrays;
import java.util.HashMap;

import org.json.JSONObject;

public class Easing
 {
    public static final Easing DEFAULT = new Easing();
    public static final String[] EASING_NAMES = {"standard", "accelerate", "decelerate", "linear"};

    public final int type;
    public String spec;

    public Easing(int type) {
        this.type = type;
    }

    public Easing(String spec,  int type) {
        this.type = type;
        this.spec = spec;
    }
    public Easing() {
        this.type = 0;
        spec = "identity";
    }

    // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (Firebase Crashlytics settings request constructor)
    /*
    public Easing(String url, SubbandHeader header) {
        this.type = 1;
        if (url == null) {
            throw new IllegalArgumentException("url must not be null.");
        } else {
            this.spec = url;
        }
    }
    */



    // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (Firebase Crashlytics settings request headers)
    /*
    public static void addCrashlyticsHeaders(Builder builder, SettingsRequest appData) {
        String str = appData.googleAppId;

        if (str != null) {
            builder.header("X-CRASHLYTICS-GOOGLE-APP-ID", str);
        }
        builder.header("X-CRASHLYTICS-API-CLIENT-TYPE", "android");
        builder.header("X-CRASHLYTICS-API-CLIENT-VERSION", "19.4.4");
        builder.header("Accept", "application/json");
        String str2 = appData.deviceModel;

        if (str2 != null) {
            builder.header("X-CRASHLYTICS-DEVICE-MODEL", str2);
        }
        String str3 = appData.osBuildVersion;

        if (str3 != null) {
            builder.header("X-CRASHLYTICS-OS-BUILD-VERSION", str3);
        }
        String str4 = appData.osDisplayVersion;

        if (str4 != null) {
            builder.header("X-CRASHLYTICS-OS-DISPLAY-VERSION", str4);
        }
        String str5 = appData.installIdProvider.getInstallIds().crashlyticsInstallId;

        if (str5 != null) {
            builder.header("X-CRASHLYTICS-INSTALLATION-ID", str5);
        }
    }
    */

    public static Easing parse(String text) {
        byte index = -1;

        if (text == null) {
            return null;
        }
        if (text.startsWith("cubic")) {
            return new CubicBezierEasing(text);

        }
        // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (constraintlayout motion Easing: spline and Schlick curves; nothing calls parse)
        /*
        if(text.startsWith("spline")){
            SplineEasing v = new SplineEasing();
            v.spec = text;

            int ptr = 0;
            int len = text.length();
            int count = len/2;
            double parms[] = new double[count];
                //SplineRep

                int last =    text.indexOf('(') + 1;
                int next = text.indexOf(',', last);
                while (next != -1) {
                    String str = text.substring(last, next).trim();
                    parms[ptr++] = Double.parseDouble(str);
                    last = next+1;
                    next = text.indexOf(',', last);
                }
                int end = text.indexOf(')', last);
                String str = text.substring(last, end).trim();
                parms[ptr++] =  Double.parseDouble(str);

                parms = Arrays.copyOf(parms, ptr);
                int k = parms.length * 3 - 2;
                int offset = parms.length - 1;
                double delta = 1. / (offset);
                double[][] arr = new double[k][1];
                double[] axis = new double [k];
                for (int i=0;i<parms.length; i++) {
                    arr[offset+i][0] = parms[i];
                    axis[offset+i] = delta*i;
                    if (i>0) {
                        arr[offset*2 + i][0] = parms[i]+1;
                        axis[offset*2 + i] = delta*i+1;
                        arr[i-1][0] = parms[i]-1-delta;
                        axis[i-1] = delta*i+-1-delta;
                    }
                }
            SplineCurve spline = new SplineCurve(axis, arr);
            System.out.println(" 0 "+spline.getPosition(0.0));
            System.out.println(" 1 "+spline.getPosition(1.0));
            v.curve=spline;
            return v;
        }
        if(text.startsWith("Schlick")){
            SchlickEasing v = new SchlickEasing();
            v.spec = text;
            int start = text.indexOf('(', 0);
            int mid = text.indexOf(',', start);
            String str = text.substring(start + 1, mid).trim();
            v.steepness = Double.parseDouble(str);
            start = mid + 1;
            mid = text.indexOf(',', start);
            str = text.substring(start, mid).trim();
            v.threshold = Double.parseDouble(str);

            return v;
        }
        */
        switch (text) {
            case "standard":
                index = 5;
                break;
            case "accelerate":
                index = 0;
                break;
            case "decelerate":
                index = 1;
                break;
            case "linear":
                index = 3;
                break;
            case "anticipate":
                index = 2;
                break;
            case "overshoot":
                index = 4;
                break;
        }

        switch (index) {
            case 0:
                return new CubicBezierEasing("cubic(0.4, 0.05, 0.8, 0.7)");
            case 1:
                return new CubicBezierEasing("cubic(0.0, 0.0, 0.2, 0.95)");
            case 2:
                return new CubicBezierEasing("cubic(0.36, 0, 0.66, -0.56)");
            case 3:
                return new CubicBezierEasing("cubic(1, 1, 0, 0)");
            case 4:
                return new CubicBezierEasing("cubic(0.34, 1.56, 0.64, 1)");
            case 5:
                return new CubicBezierEasing("cubic(0.4, 0.0, 0.2, 1)");
            default:
                System.err.println("transitionEasing syntax error"
                        + " syntax:transitionEasing=\"cubic(1.0,0.5,0.0,0.6)\" or " + Arrays.toString(Easing.EASING_NAMES));
                return DEFAULT;
        }
    }

    // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (Firebase Crashlytics settings query parameters)
    /*
    public static HashMap createReportParams(SettingsRequest appData) {
        HashMap hashMap = new HashMap();
        hashMap.put("build_version", appData.buildVersion);
        hashMap.put("display_version", appData.displayVersion);
        hashMap.put("source", Integer.toString(appData.source));
        String str = appData.instanceId;
        if (!TextUtils.isEmpty(str)) {
            hashMap.put("instance", str);
        }
        return hashMap;
    }
    */

    // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (ExoPlayer Dolby Vision codec string)
    /*
    public static Easing parseCodecs(ParsableByteArray parsableByteArray) {
        parsableByteArray.skipBytes(2);
        int w = parsableByteArray.readUnsignedByte();
        int i = w >> 1;
        int w2 = ((parsableByteArray.readUnsignedByte() >> 3) & 31) | ((w & 1) << 5);
        String str;
        if (i == 4 || i == 5 || i == 7 || i == 8) {
            str = "dvhe";
        } else if (i == 9) {
            str = "dvav";
        } else {
            if (i != 10) {
                return null;
            }
            str = "dav1";
        }
        StringBuilder append = StringBuilders.of(str).append(i < 10 ? ".0" : ".").append(i);
        return new Easing(MiscUtils2.appendInt(w2, w2 < 10 ? ".0" : ".", append), 2);
    }
    */

    // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (Play Billing query parameters builder)
    /*
    public RequestMessage build() {
        if (spec != null) {
            return new RequestMessage(this);
        }
        throw new IllegalArgumentException("Product type must be set");
    }
    */

    public double interpolate( double v){
         return v;
     }
    public double derivative( double v){
        return 1;
    }
    // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (Firebase Crashlytics settings response)
    /*
    public JSONObject parseSettingsResponse(HttpResponse response) {
        int statusCode = response.code;
        String str = "Settings response code was: " + statusCode;
        SubtitleUtil logger = SubtitleUtil.typeSet;
        logger.logVerbose(str);

        String url = spec;

        if (statusCode == 200 || statusCode == 201 || statusCode == 202 || statusCode == 203) {
            String str2 = response.body;
            try {
                return new JSONObject(str2);
            } catch (Exception e) {
                logger.logWarning("Failed to parse settings JSON from " + url, e);
                logger.logWarning("Settings response " + str2, null);
                return null;
            }
        }
        String str3 = "Settings request failed; (status: " + statusCode + ") from " + url;
        if (logger.isLoggable(6)) {
            Log.e("FirebaseCrashlytics", str3, null);
            return null;
        }
        return null;
    }
    */

    @Override
    public String toString() {
        switch (type){
            case 0: return spec;
            default:  return super.toString();
        }
    }

}
