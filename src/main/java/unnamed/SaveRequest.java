package unnamed;

/** What an ImageSaver asks of the page's presenter that saves: the folder and the file name of the output. */
public interface SaveRequest {
    String getDirPath();

    String getFileName();
}
