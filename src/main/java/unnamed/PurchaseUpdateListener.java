/*
 * Ties a ResourceRepository to three callbacks, and type chooses how two of them behave.
 * onPurchasesUpdated forwards each Play Billing result to the repository's own callback, then
 * stores granted purchases as shared-preference flags and reacts to cancelled or already-owned
 * results. run() triggers the reconnect refresh for kind 22. onFileDownloaded maps each kind of
 * config download to its repository loader, posts a failure message to the repository handler for
 * most kinds when the download gave null, and then clears that kind's busy flag.
 */
package unnamed;

import android.app.Activity;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import java.io.File;
import java.lang.ref.Reference;
import java.util.ArrayList;
import java.util.List;

import photoeditor.ai.photo.editor.photoeditorpro.activity.AiPhotoEditorApplication;
import photoeditor.ai.photo.editor.photoeditorpro.activity.EditImageActivity;

public final class PurchaseUpdateListener implements DownloadCallback, Downloader, Runnable {
    /**
     * onPurchasesUpdated ignores this; run() acts only on 22, and onFileDownloaded uses it to pick
     * the loader, the failure message and the flag.
     */
    public final int type;
    /**
     * The repository whose callback, preferences, flags, loaders and handler every method here
     * reads or changes.
     */
    public final ResourceRepository owner;

    public PurchaseUpdateListener(ResourceRepository owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public void onPurchasesUpdated(BillingResult result, List list) {
        ResourceRepository owner = this.owner;
        // getClass() throws NullPointerException at once if the repository is null, before
        // anything is forwarded.
        owner.getClass();
        // A null list is still appended and prints as null, so the debug line is built for every
        // result.
        String s = Strings.decrypt("", "") + result.toString() + Strings.decrypt("", "") + list;
        Logger2.debug(ResourceRepository.logTag, s);
        DownloadCallback callback = owner.callback;
        // The outer callback sees every result first, errors included, before any preference is
        // written or the response code is examined.
        if (callback != null) {
            callback.onPurchasesUpdated(result, list);
        }
        // These are Play Billing response codes: 0 is OK, 1 is user cancelled and 7 is item
        // already owned; any other code is only logged and forwarded.
        int code = result.getResponseCode();
        if (code == 0) {
            // An OK result with a null list writes nothing and keeps activityRef.
            if (list != null) {
                Reference activityRef = owner.activityRef;
                // On success the activity reference is cleared and nulled, so a later cancel or
                // already-owned result finds activityRef null and skips its UI step.
                if (activityRef != null) {
                    activityRef.clear();
                    owner.activityRef = null;
                }
                ArrayList otherSkus = new ArrayList<>();
                AiPhotoEditorApplication app = AiPhotoEditorApplication.instance;
                // One editor gathers every flag written for this list; nothing is stored until
                // apply() runs after the loop or in the nested catch.
                SharedPreferences.Editor editor = NetworkUtils.getPrefs(TransitionUtils.getAppContext()).edit();
                try {
                    // The raw List is cast to List<Purchase>, so an element that is not a Purchase
                    // raises ClassCastException, which the catch handles like any other failure.
                    for (Purchase purchase : (List<Purchase>) list) {
                        // Only the first entry of purchase.a() decides the branch; if a() is
                        // empty, get(0) throws IndexOutOfBoundsException, which the catch below
                        // reports and which ends the loop.
                        String sku = (String) purchase.a().get(0);
                        int branch;
                        // string switch compiled to a hash lookup
                        switch (sku.hashCode()) {
                            // Each hash case still compares the whole string, so a different SKU
                            // with the same hash gets branch -1 like an unknown one.
                            case -1970710159:
                                if (sku.equals(Strings.decrypt("", ""))) {
                                    branch = 3;
                                    break;
                                }
                                branch = -1;
                                break;
                            case -1821798868:
                                if (sku.equals(Strings.decrypt("", ""))) {
                                    branch = 4;
                                    break;
                                }
                                branch = -1;
                                break;
                            case -465076422:
                                if (sku.equals(Strings.decrypt("", ""))) {
                                    branch = 0;
                                    break;
                                }
                                branch = -1;
                                break;
                            case 653521254:
                                if (sku.equals(Strings.decrypt("", ""))) {
                                    branch = 1;
                                    break;
                                }
                                branch = -1;
                                break;
                            case 759029554:
                                if (sku.equals(Strings.decrypt("", ""))) {
                                    branch = 2;
                                    break;
                                }
                                branch = -1;
                                break;
                            default:
                                branch = -1;
                                break;
                        }
                        // Branches are tested from 0 upward, so -1 falls through all five tests to
                        // the block for unmatched SKUs.
                        if (branch != 0) {
                            if (branch != 1) {
                                if (branch != 2) {
                                    if (branch != 3) {
                                        if (branch != 4) {
                                            // An unmatched SKU is written as false under the key
                                            // skuToItemId gives it, so the pref is set to false
                                            // rather than removed.
                                            otherSkus.add((String) purchase.a().get(0));
                                            editor.putBoolean(ViewUtils2.skuToItemId((String) purchase.a().get(0)), false);
                                            continue;
                                        }
                                        // Branch 4 sets AppState.flagB and two prefs and
                                        // refreshes, like branches 1 to 3, but it does not pass
                                        // the purchase to PurchaseReporter.
                                        AppState.flagB = true;
                                        // Both keys written true here come from Strings.decrypt
                                        // calls, as does every key and id compared in this method.
                                        editor.putBoolean(Strings.decrypt("", ""), true);
                                        editor.putBoolean(Strings.decrypt("", ""), true);
                                        owner.refreshAsync();
                                        continue;
                                    }
                                    // Branches 3, 2 and 1 (this block and the two below) run the
                                    // same steps: flagB, two prefs,
                                    // PurchaseReporter.handlePurchase with the repository's
                                    // currentAd, then refreshAsync.
                                    AppState.flagB = true;
                                    editor.putBoolean(Strings.decrypt("", ""), true);
                                    editor.putBoolean(Strings.decrypt("", ""), true);
                                    AiPhotoEditorApplication app2 = AiPhotoEditorApplication.instance;
                                    // PurchaseReporter receives the app context, not the activity,
                                    // so reporting does not depend on activityRef being set.
                                    PurchaseReporter.handlePurchase(TransitionUtils.getAppContext(), owner.currentAd, purchase);
                                    owner.refreshAsync();
                                    continue;
                                }
                                AppState.flagB = true;
                                editor.putBoolean(Strings.decrypt("", ""), true);
                                editor.putBoolean(Strings.decrypt("", ""), true);
                                AiPhotoEditorApplication app2 = AiPhotoEditorApplication.instance;
                                PurchaseReporter.handlePurchase(TransitionUtils.getAppContext(), owner.currentAd, purchase);
                                owner.refreshAsync();
                                continue;
                            }
                            AppState.flagB = true;
                            editor.putBoolean(Strings.decrypt("", ""), true);
                            editor.putBoolean(Strings.decrypt("", ""), true);
                            AiPhotoEditorApplication app2 = AiPhotoEditorApplication.instance;
                            PurchaseReporter.handlePurchase(TransitionUtils.getAppContext(), owner.currentAd, purchase);
                            owner.refreshAsync();
                            continue;
                        }
                        // Branch 0 writes a single pref and nothing else: no flagB, no report and
                        // no refresh.
                        editor.putBoolean(Strings.decrypt("", ""), true);
                    }
                } catch (Throwable e) {
                    try {
                        e.printStackTrace();
                        FeedbackUtils.reportException(e);
                    } catch (Throwable e1) {
                        // If printing or reporting throws, the gathered flags are applied before
                        // that second error leaves the method.
                        editor.apply();
                        throw e1;
                    }
                }
                // apply() writes the whole batch once, after every purchase is handled or the loop
                // has stopped.
                editor.apply();
            }
        } else if (code == 1) {
            // On cancel, UiRunnable kind 8 is posted to the activity's UI thread only when a
            // current product exists and the activity reference still yields an activity;
            // otherwise nothing happens.
            if (owner.currentAd != null) {
                Reference activityRef = owner.activityRef;
                if (activityRef != null && activityRef.get() != null) {
                    Activity activity = (Activity) owner.activityRef.get();
                    ProductInfo2 currentAd = owner.currentAd;
                    // activityRef.get() is read a second time here, and that result is checked for
                    // null again before use.
                    if (activity != null && currentAd != null) {
                        activity.runOnUiThread(new UiRunnable(owner, activity, currentAd, 8));
                        return;
                    }
                }
            }
        } else if (code == 7) {
            // On already owned, the product id of currentAd decides which ownership is restored;
            // with no currentAd this part is skipped, but the UI step below may still run.
            ProductInfo2 currentAd = owner.currentAd;
            if (currentAd != null) {
                PageInfo pageInfo = currentAd.pageInfo;
                String firstId = Strings.decrypt("", "");
                String productId = pageInfo.productId;
                // The first four ids compared all lead to the else branch, which marks the user
                // premium; a fifth id sets one pref, and any other id is handled as a single item.
                if (!productId.equals(firstId) && !productId.equals(Strings.decrypt("", "")) && !productId.equals(Strings.decrypt("", "")) && !productId.equals(Strings.decrypt("", ""))) {
                    if (productId.equals(Strings.decrypt("", ""))) {
                        AiPhotoEditorApplication app = AiPhotoEditorApplication.instance;
                        // This id stores one true pref through its own editor and does not set the
                        // premium flag.
                        NetworkUtils.getPrefs(TransitionUtils.getAppContext()).edit().putBoolean(Strings.decrypt("", ""), true).apply();
                    } else {
                        String itemId = ViewUtils2.skuToItemId(productId);
                        // TextUtils.isEmpty rejects both null and empty ids, so an id with no item
                        // mapping changes nothing.
                        if (!TextUtils.isEmpty(itemId)) {
                            AiPhotoEditorApplication app = AiPhotoEditorApplication.instance;
                            // markShown receives the mapped item id, not the SKU.
                            NetworkUtils.markShown(TransitionUtils.getAppContext(), itemId);
                            // After markShown, the matching ConfigItem is refreshed if the
                            // repository has one; a missing item is skipped.
                            ConfigItem item = owner.findItemById(itemId);
                            if (item != null) {
                                owner.refreshItem(item);
                            }
                        }
                    }
                } else {
                    AiPhotoEditorApplication app = AiPhotoEditorApplication.instance;
                    NetworkUtils.setPremium(TransitionUtils.getAppContext(), true);
                }
            }
            // The UI step runs only when activityRef is set and ThrottleGuard.allow(500, …) passes
            // both here and again inside the try.
            if (owner.activityRef != null && ThrottleGuard.allow(500, Strings.decrypt("", ""))) {
                Activity activity = (Activity) owner.activityRef.get();
                // get() may return null, and the activity is cast to EditImageActivity; either
                // failure raises inside this try and is only printed.
                try {
                    if (ThrottleGuard.allow(500, Strings.decrypt("", ""))) {
                        activity.runOnUiThread(new ActivityTask((EditImageActivity) activity, 1));
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }
    }

    // Kind 22: the network came back (the repository's connectivity watcher): the resource lists are loaded again
    // where empty, and the configs downloaded again when they are stale.
    @Override
    public void run() {
        // type is final, so an instance built for any other kind never refreshes here.
        if (this.type == 22) {
            this.owner.refreshAsync(false);
        }
    }

    // The repository's config downloads (kinds as the download calls pass them): each kind loads the file it saved
    // and clears the flag its download call set. The loader of a kind is the one whose handler message pairs with
    // the kind's failure message (DispatchHandler: N loaded / N+2 failed) or that reads the file the download call
    // saves; kinds 10, 21, 25, 27 and 28 have neither, so every list is read again (reloadAll).
    @Override
    public void onFileDownloaded(String result) {
        ResourceRepository owner = this.owner;
        // Most cases share one shape: a non-null result runs the loader, whose Exceptions are
        // reported and printed but not rethrown; a null result posts the kind's failure message
        // where it has one; then the kind's flag is set false.
        switch (this.type) {
            case 0:
                owner.getClass();
                if (result != null) {
                    try {
                        owner.loadPackListFromFile();
                    } catch (Exception e) {
                        FeedbackUtils.reportException(e);
                        e.printStackTrace();
                    }
                } else {
                    // A null result means the download failed; 83 is the failed message of the
                    // pair whose loaded message is 81, following the N / N+2 scheme.
                    owner.handler.sendEmptyMessage(83);
                }
                // The flag is cleared last, after the loader has run, so it stays set for the
                // whole load.
                owner.categoryIndexDownloading.set(false);
                return;
            // Kinds 1, 2, 10, 12, 13, 15, 17, 19, 21, 25, 27 and 28 have no failure message, so a
            // null result there only clears the flag.
            case 1:
                owner.getClass();
                if (result != null) {
                    try {
                        owner.loadFrameGroups();
                    } catch (Exception e) {
                        FeedbackUtils.reportException(e);
                        e.printStackTrace();
                    }
                }
                owner.frameLoading.set(false);
                return;
            // Kinds 2 and 26 both run loadFilters but clear different flags, downloadingR here and
            // brushLoading there, and only kind 26 posts a failure message, 261.
            case 2:
                owner.getClass();
                if (result != null) {
                    try {
                        owner.loadFilters();
                    } catch (Exception e) {
                        FeedbackUtils.reportException(e);
                        e.printStackTrace();
                    }
                }
                owner.downloadingR.set(false);
                return;
            case 3:
                owner.getClass();
                if (result != null) {
                    try {
                        owner.loadGroups();
                    } catch (Exception e) {
                        FeedbackUtils.reportException(e);
                        e.printStackTrace();
                    }
                } else {
                    // 99 pairs with loaded message 97 for kind 3.
                    owner.handler.sendEmptyMessage(99);
                }
                owner.secondaryPackDownloading.set(false);
                return;
            case 4:
                owner.getClass();
                if (result != null) {
                    try {
                        owner.loadBanners();
                    } catch (Exception e) {
                        FeedbackUtils.reportException(e);
                        e.printStackTrace();
                    }
                } else {
                    // As with each failure message N+2 and its loaded N: 259 here pairs with 257,
                    // and 267 below pairs with 265.
                    owner.handler.sendEmptyMessage(259);
                }
                owner.tertiaryPackDownloading.set(false);
                return;
            case 5:
                owner.getClass();
                if (result != null) {
                    try {
                        owner.loadDownloadedItems();
                    } catch (Exception e) {
                        FeedbackUtils.reportException(e);
                        e.printStackTrace();
                    }
                } else {
                    owner.handler.sendEmptyMessage(267);
                }
                owner.textureLoading.set(false);
                return;
            case 6:
                owner.getClass();
                if (result != null) {
                    try {
                        owner.loadTools();
                    } catch (Exception e) {
                        FeedbackUtils.reportException(e);
                        e.printStackTrace();
                    }
                } else {
                    owner.handler.sendEmptyMessage(118);
                }
                owner.filterLoading.set(false);
                return;
            case 7:
                owner.getClass();
                if (result != null) {
                    try {
                        owner.loadRemoteConfig();
                    } catch (Exception e) {
                        FeedbackUtils.reportException(e);
                        e.printStackTrace();
                    }
                } else {
                    // Message 19 is the failed partner of loaded message 17.
                    owner.handler.sendEmptyMessage(19);
                }
                owner.aiStyleConfigLoading.set(false);
                return;
            case 8:
                owner.getClass();
                if (result != null) {
                    try {
                        owner.loadSecondaryAssets();
                    } catch (Exception e) {
                        FeedbackUtils.reportException(e);
                        e.printStackTrace();
                    }
                } else {
                    owner.handler.sendEmptyMessage(44);
                }
                owner.primaryDownloading.set(false);
                return;
            case 9:
                owner.getClass();
                if (result != null) {
                    try {
                        owner.loadFrames();
                    } catch (Exception e) {
                        FeedbackUtils.reportException(e);
                        e.printStackTrace();
                    }
                } else {
                    owner.handler.sendEmptyMessage(131);
                }
                owner.stickerLoading.set(false);
                return;
            // Kinds 10, 21, 25, 27 and 28 all run reloadAll and differ only in the flag they
            // clear.
            case 10:
                owner.getClass();
                if (result != null) {
                    try {
                        owner.reloadAll();
                    } catch (Exception e) {
                        FeedbackUtils.reportException(e);
                        e.printStackTrace();
                    }
                }
                owner.downloadingL2.set(false);
                return;
            case 11:
                owner.getClass();
                if (result != null) {
                    try {
                        owner.loadMainList();
                    } catch (Exception e) {
                        FeedbackUtils.reportException(e);
                        e.printStackTrace();
                    }
                } else {
                    owner.handler.sendEmptyMessage(31);
                }
                owner.downloadingQ.set(false);
                return;
            case 12:
                owner.getClass();
                if (result != null) {
                    try {
                        owner.loadGradientItems();
                    } catch (Exception e) {
                        FeedbackUtils.reportException(e);
                        e.printStackTrace();
                    }
                }
                owner.overlayLoading.set(false);
                return;
            case 13:
                owner.getClass();
                if (result != null) {
                    try {
                        owner.loadFilteredItems();
                    } catch (Exception e) {
                        FeedbackUtils.reportException(e);
                        e.printStackTrace();
                    }
                }
                owner.downloadingF2.set(false);
                return;
            case 14:
                owner.getClass();
                if (result != null) {
                    try {
                        owner.loadBanners2();
                    } catch (Exception e) {
                        FeedbackUtils.reportException(e);
                        e.printStackTrace();
                    }
                } else {
                    owner.handler.sendEmptyMessage(22);
                }
                owner.effectLoading.set(false);
                return;
            case 15:
                owner.getClass();
                if (result != null) {
                    try {
                        owner.loadItemsB0();
                    } catch (Exception e) {
                        FeedbackUtils.reportException(e);
                        e.printStackTrace();
                    }
                }
                owner.downloadingI2.set(false);
                return;
            case 16:
                owner.getClass();
                if (result != null) {
                    try {
                        owner.loadTexts();
                    } catch (Exception e) {
                        FeedbackUtils.reportException(e);
                        e.printStackTrace();
                    }
                } else {
                    owner.handler.sendEmptyMessage(269);
                }
                owner.fontLoading.set(false);
                return;
            case 17:
                owner.getClass();
                if (result != null) {
                    try {
                        owner.loadItemsA0();
                    } catch (Exception e) {
                        FeedbackUtils.reportException(e);
                        e.printStackTrace();
                    }
                }
                owner.downloadingJ2.set(false);
                return;
            case 18:
                owner.getClass();
                if (result != null) {
                    try {
                        owner.loadStickers2();
                    } catch (Exception e) {
                        FeedbackUtils.reportException(e);
                        e.printStackTrace();
                    }
                } else {
                    owner.handler.sendEmptyMessage(60);
                }
                owner.categoryLoading.set(false);
                return;
            case 19:
                owner.getClass();
                if (result != null) {
                    try {
                        // Unless owner.downloading is set, a file in the app's private files
                        // directory is deleted first; loadEffectsConfig runs in both cases.
                        if (!owner.downloading.get()) {
                            AiPhotoEditorApplication app = AiPhotoEditorApplication.instance;
                            File fileStreamPath = TransitionUtils.getAppContext().getFileStreamPath(Strings.decrypt("", ""));
                            if (fileStreamPath != null && fileStreamPath.exists()) {
                                fileStreamPath.delete();
                            }
                        }
                        owner.loadEffectsConfig();
                    } catch (Exception e) {
                        FeedbackUtils.reportException(e);
                        e.printStackTrace();
                    }
                }
                // Kind 19 clears downloadingAssetFlag and leaves the owner.downloading flag read
                // above as it is.
                owner.downloadingAssetFlag.set(false);
                return;
            case 20:
                owner.getClass();
                if (result != null) {
                    try {
                        owner.loadResources();
                    } catch (Exception e) {
                        FeedbackUtils.reportException(e);
                        e.printStackTrace();
                    }
                } else {
                    owner.handler.sendEmptyMessage(67);
                }
                owner.primaryPackDownloading.set(false);
                return;
            case 21:
                owner.getClass();
                if (result != null) {
                    try {
                        owner.reloadAll();
                    } catch (Exception e) {
                        FeedbackUtils.reportException(e);
                        e.printStackTrace();
                    }
                }
                owner.downloadingK2.set(false);
                return;
            // Any unlisted kind, 22 included, lands here: loadEffects runs, 115 is posted on a
            // null result and quaternaryPackDownloading is cleared. Case labels match by value,
            // not by order, so kinds 23 to 28 below still reach their own cases.
            default:
                owner.getClass();
                if (result != null) {
                    try {
                        owner.loadEffects();
                    } catch (Exception e) {
                        FeedbackUtils.reportException(e);
                        e.printStackTrace();
                    }
                } else {
                    owner.handler.sendEmptyMessage(115);
                }
                owner.quaternaryPackDownloading.set(false);
                return;
            // Kind 23 pairs loadFontItems with message 51 and the downloadingF flag; kind 24 below
            // pairs loadFontGroups with 162 and templateLoading.
            case 23:
                owner.getClass();
                if (result != null) {
                    try {
                        owner.loadFontItems();
                    } catch (Exception e) {
                        FeedbackUtils.reportException(e);
                        e.printStackTrace();
                    }
                } else {
                    owner.handler.sendEmptyMessage(51);
                }
                owner.downloadingF.set(false);
                return;
            case 24:
                if (result != null) {
                    owner.loadFontGroups();
                } else {
                    owner.handler.sendEmptyMessage(162);
                }
                owner.templateLoading.set(false);
                return;
            case 25:
                owner.getClass();
                if (result != null) {
                    try {
                        owner.reloadAll();
                    } catch (Exception e) {
                        FeedbackUtils.reportException(e);
                        e.printStackTrace();
                    }
                }
                owner.shapeLoading.set(false);
                return;
            case 26:
                owner.getClass();
                if (result != null) {
                    try {
                        owner.loadFilters();
                    } catch (Exception e) {
                        FeedbackUtils.reportException(e);
                        e.printStackTrace();
                    }
                } else {
                    owner.handler.sendEmptyMessage(261);
                }
                owner.brushLoading.set(false);
                return;
            case 27:
                owner.getClass();
                if (result != null) {
                    try {
                        owner.reloadAll();
                    } catch (Exception e) {
                        FeedbackUtils.reportException(e);
                        e.printStackTrace();
                    }
                }
                owner.downloadingM2.set(false);
                return;
            case 28:
                owner.getClass();
                if (result != null) {
                    try {
                        owner.reloadAll();
                    } catch (Exception e) {
                        FeedbackUtils.reportException(e);
                        e.printStackTrace();
                    }
                }
                owner.layoutLoading.set(false);
                return;
        }
    }
}
