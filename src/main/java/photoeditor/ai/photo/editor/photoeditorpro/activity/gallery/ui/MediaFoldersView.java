package photoeditor.ai.photo.editor.photoeditorpro.activity.gallery.ui;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import photoeditor.ai.photo.editor.photoeditorpro.R;

import unnamed.Ij0;
import unnamed.Jj0;
import unnamed.K90;
import unnamed.Kj0;
import unnamed.R80;
import unnamed.b00;
import unnamed.d;
import unnamed.hi;
import unnamed.iR;
import unnamed.vr0;
import unnamed.vt0;

public final class MediaFoldersView extends LinearLayout {
    static {
        hi.g("", "");
    }

    public final RecyclerView recyclerView;
    public final Kj0 folderAdapter = new Kj0(R.layout.rc, null);
    public vr0 mediaClassifyListener;

    public MediaFoldersView(Context context, AttributeSet attrs) {
        super(context, attrs);
        R80.m(context, hi.g("", ""));
        LayoutInflater.from(context).inflate(R.layout.ig, this);
        setBackgroundColor(0);
        RecyclerView recyclerView = findViewById(R.id.oi);
        this.recyclerView = recyclerView;
        if (recyclerView != null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(context, 0, false));
        }
        LinearLayout folderContainer = (LinearLayout) findViewById(R.id.oh);
        K90.a(this.recyclerView).b = new iR(this, 17);
        RecyclerView recyclerView2 = this.recyclerView;
        R80.j(recyclerView2);
        recyclerView2.setAdapter(this.folderAdapter);
    }

    public final void setMediaFolders(List<vt0> pickerList) {
        R80.m(pickerList, "pickerList");
        ArrayList folderList = new ArrayList();
        String allMediaName = hi.g("", "");

        if (b00.a()) {
            Jj0 allMediaFolderModel = new Jj0();
            allMediaFolderModel.b = hi.g("", "");
            folderList.add(allMediaFolderModel);
        }

        for (vt0 mediaPicker : pickerList) {
            if (allMediaName.equalsIgnoreCase(mediaPicker.a)) {
                Jj0 allMediaFolderModel = new Jj0();
                allMediaFolderModel.b = mediaPicker.a;
                folderList.add(allMediaFolderModel);
            } else {
                ArrayList<Ij0> medias = mediaPicker.b;
                if (!medias.isEmpty()) {
                    Jj0 allMediaFolderModel = new Jj0();
                    allMediaFolderModel.b = mediaPicker.a;
                    allMediaFolderModel.c = medias.size();
                    if (!medias.isEmpty()) {
                        Ij0 imageItem = medias.get(0);
                        allMediaFolderModel.a = imageItem.a;
                    }
                    folderList.add(allMediaFolderModel);
                }
            }
        }

        this.folderAdapter.i(folderList);
    }

    public final void setOnMediaClassifyItemChanged(vr0 listener) {
        mediaClassifyListener = listener;
    }

    public final void setFoldersListBottomMargin(int bottomMargin) {
    }

    public final void selectFolder(String folderName, Set<String> excludeFolderSet) {
        if (excludeFolderSet == null) {
            return;
        }
        String selectedFolderName = folderName;
        Kj0 adapter = this.folderAdapter;

        if (selectedFolderName == null) {
            List<Jj0> currentList = adapter.e;
            if (!currentList.isEmpty()) {
                if (b00.a() && R80.e(currentList.get(0).b, hi.g("", ""))) {
                    selectedFolderName = hi.g("", "");
                } else {
                    selectedFolderName = currentList.get(0).b;
                }
            } else {
                selectedFolderName = null;
            }
        }

        if (!adapter.e.isEmpty()) {
            if (excludeFolderSet.isEmpty()) {
                for (Jj0 item : adapter.e) {
                    item.d = TextUtils.equals(item.b, selectedFolderName);
                }
            } else {
                for (Jj0 item : adapter.e) {
                    for (String excludedFolder : excludeFolderSet) {
                        if (TextUtils.equals(item.b, excludedFolder)) {
                            break;
                        }
                    }
                    item.d = TextUtils.equals(item.b, selectedFolderName);
                }
            }
        }

        int itemCount = adapter.getItemCount();
        if (itemCount > 0) {
            adapter.notifyItemRangeChanged(0, itemCount, hi.g("", ""));
        }

        if (selectedFolderName == null) return;

        int targetIndex = -1;
        int index = 0;
        for (Jj0 item : adapter.e) {
            if (R80.e(item.b, selectedFolderName)) {
                targetIndex = index;
                break;
            }
            index++;
        }

        if (targetIndex >= 0) {
            View view = this.recyclerView;
            if (view != null) {
                view.post(new d(this, targetIndex, 9));
            }
        }
    }
}
