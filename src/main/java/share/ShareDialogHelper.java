package share;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.car.lanrovia.R;
import com.car.lanrovia.databinding.DialogShareBinding;
import com.car.lanrovia.share.adapter.ShareAdapter;
import com.car.lanrovia.utils.WeChatShareHelper;

import java.util.ArrayList;
import java.util.List;

import app.menu.IconActionItem;
import app.menu.TextActionItem;
import base.ListItem;

/**
 * The share dialog of the remote screens (remote number and order): a title row and the share target
 * (WeChat), shown with the share adapter; choosing the target sends the text and closes the dialog.
 */
public class ShareDialogHelper {

    public static AlertDialog show(Activity activity, String shareContent) {
        DialogShareBinding binding = DialogShareBinding.inflate(activity.getLayoutInflater());
        AlertDialog dialog = new AlertDialog.Builder(activity).setView(binding.getRoot()).create();
        List<ListItem> items = new ArrayList<>();
        items.add(new TextActionItem().setLabel(activity.getString(R.string.share_to_user)));
        items.add(new IconActionItem()
                .setLabel(activity.getString(R.string.share_immediately))
                .setResId(R.drawable.home_service_wechat_icon)
                .setVisible(true)
                .setClickListener(v -> {
                    WeChatShareHelper.shareTextToWeChat(activity, shareContent);
                    dialog.dismiss();
                }));
        ShareAdapter adapter = new ShareAdapter();
        binding.getRoot().setLayoutManager(new LinearLayoutManager(activity));
        binding.getRoot().setAdapter(adapter);
        adapter.setNewData(items);
        dialog.show();
        return dialog;
    }
}
