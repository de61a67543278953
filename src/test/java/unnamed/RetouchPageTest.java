package unnamed;

import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import photoeditor.ai.photo.editor.photoeditorpro.data.model.acnejni.BlemishProcessor;

/** The retouch page's blemish engine (BlemishProcessor) when the system loader can't find its library. */
@RunWith(RobolectricTestRunner.class)
public class RetouchPageTest {

    /** Puts a real library with no functions (the JDK's syslookup) in the app's native folder, under the hidden name. */
    static void libraryInTheAppsFolder() throws Exception {
        File dir = Files.createTempDirectory("lib").toFile();
        Files.copy(Paths.get(System.getProperty("java.home"), "lib", System.mapLibraryName("syslookup")),
                new File(dir, System.mapLibraryName("")).toPath());
        RuntimeEnvironment.getApplication().getApplicationInfo().nativeLibraryDir = dir.getPath();
    }

    @Test
    public void theWrappersLoadTheLibraryFromTheAppsFolder() throws Exception {
        libraryInTheAppsFolder();
        UnsatisfiedLinkError error = assertThrows(UnsatisfiedLinkError.class, () -> BlemishProcessor.releaseHandle(1L));
        // loaded, then the call is made again: this library has no release of its own
        assertTrue(error.getMessage(), error.getMessage().contains("release"));
    }
}
