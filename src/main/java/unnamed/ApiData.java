package unnamed;

/** The data part of an image-server answer that points at the finished image. */
public class ApiData {
    public String url;
}
