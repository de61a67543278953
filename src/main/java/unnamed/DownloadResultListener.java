package unnamed;

public interface DownloadResultListener {

    void onDownloadResult(int result);
}
