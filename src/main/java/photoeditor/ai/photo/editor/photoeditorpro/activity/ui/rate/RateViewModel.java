package photoeditor.ai.photo.editor.photoeditorpro.activity.ui.rate;

import androidx.lifecycle.ViewModel;

import photoeditor.ai.photo.editor.photoeditorpro.network.OkHttpUtils;

import unnamed.HttpParam;
import unnamed.Strings;

/** Sends the user's star rating and comment to the app's server; the answer is only logged (RateViewModel$submit$1). */
public final class RateViewModel extends ViewModel {

    public final void submit(int stars, String comment) {
        OkHttpUtils.postForm(Strings.decode("", ""), new RateViewModel$submit$1(),
                new HttpParam(Strings.decode("", ""), String.valueOf(stars)),
                new HttpParam(Strings.decode("", ""), comment == null ? "" : comment));
    }
}
