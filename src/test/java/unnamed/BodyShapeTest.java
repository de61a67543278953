package unnamed;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.Lifecycle;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import photoeditor.ai.photo.editor.photoeditorpro.R;
import photoeditor.ai.photo.editor.photoeditorpro.data.filter.reshape.ReshapeTextureView;

/**
 * The body shape page (page 31): its onViewCreated halts on the signature checks, so the page is attached
 * short of its view, given the views and the GL view that onViewCreated/onActivityCreated join to it, and handed the
 * observer and the portrait switch's callbacks as onViewCreated hands them on.
 */
@RunWith(RobolectricTestRunner.class)
public class BodyShapeTest {

    @Test
    public void aRefreshAfterBecomingProHidesTheLockAndPromptAndTheSwitchSetsThePortraitProtection() {
        HostActivity host = Robolectric.buildActivity(HostActivity.class).setup().get();
        BodyShapeEditFragment page = new BodyShapeEditFragment();
        host.getSupportFragmentManager().beginTransaction().add(page, null)
                .setMaxLifecycle(page, Lifecycle.State.CREATED).commitNow();
        View lockView = new View(host);
        page.setPermissionView(lockView); // shown: the user is not Pro
        page.emptyView = new View(host);
        page.emptyView.setVisibility(View.GONE);
        ReshapeTextureView textureView = LayoutInflater.from(host).inflate(R.layout.jp, null).findViewById(R.id.ab1);
        BodyRenderer filter = new BodyRenderer(false);
        FilterRenderer renderer = new FilterRenderer(filter, host);
        renderer.loadBitmap(Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888), false);
        textureView.setGLRenderer(renderer);
        page.setTextureView(textureView);
        ProductInfo.bodyParams.autoFifth = 0.5f; // an amount only Pro users save
        try {
            // the switch as PortraitSwitchHelper.bind runs its callbacks (its onSuccess, kind 5, has no case)
            Function0 isPremium = new BodyShapeAction(page, 4);
            Function1 setMode = new BodyShapeListener(page, 3);
            Function0 refresh = new BodyShapeAction(page, 0);
            assertEquals(Boolean.FALSE, isPremium.invoke());
            setMode.invoke(0);
            refresh.invoke();
            assertEquals(0, filter.protectState);
            assertEquals(View.VISIBLE, page.emptyView.getVisibility()); // the upgrade prompt

            NetworkUtils.setPremium(host, true);
            assertEquals(Boolean.TRUE, isPremium.invoke());
            setMode.invoke(1);
            assertEquals(1, filter.protectState); // the renderer keeps the portrait as it is

            new DialogFactory(2).run(); // the AI cartoon page came back: the pages are told to refresh
            // the channel keeps the event: the page's observer gets it as soon as it attaches
            EventBus.instance.get(RefreshEvent.class)
                    .observe(host, new ObserverWrapper(new BodyShapeListener(page, 1), 2));
            assertEquals(View.GONE, lockView.getVisibility());
            assertEquals(View.GONE, page.emptyView.getVisibility());
        } finally {
            ProductInfo.bodyParams.autoFifth = 0f;
            textureView.shutdownRenderThread();
        }
    }
}
