package unnamed;

/** Reads back a text sticker matrix that was saved as Arrays.toString text. */
public final class Dimens {
    private Dimens() {
    }

    /** Reads back the values written with Arrays.toString(float[]) ("[a, b, ...]"). */
    public static float[] parseFloatArray(String text) {
        java.util.ArrayList<Float> values = new java.util.ArrayList<>();
        StringBuilder number = new StringBuilder();
        for (int i = 0; i <= text.length(); i++) {
            char c = i < text.length() ? text.charAt(i) : ',';
            if (c == ',' || c == ']') {
                if (number.length() > 0) {
                    values.add(Float.parseFloat(number.toString()));
                    number.setLength(0);
                }
            } else if (c != '[' && !Character.isWhitespace(c)) {
                number.append(c);
            }
        }
        float[] result = new float[values.size()];
        for (int i = 0; i < result.length; i++) {
            result[i] = values.get(i);
        }
        return result;
    }
}
