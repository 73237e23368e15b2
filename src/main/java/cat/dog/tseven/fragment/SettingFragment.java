/*
 * Settings screen with a notice switch and entries for feedback, the policy page and the privacy
 * page. The switch icon shows SettingsStore.isNoticeEnabled. Each tap reads the stored value,
 * writes its opposite, swaps the icon and shows a toast, so the store alone holds the state.
 */
package cat.dog.tseven.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cat.dog.tseven.R;
import cat.dog.tseven.activty.FeedbackActivity;
import cat.dog.tseven.activty.PrivacyActivity;
import cat.dog.tseven.ad.AdFragment;
import cat.dog.tseven.ad.SettingsStore;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class SettingFragment extends AdFragment {

    @BindView(R.id.qib_user_notice)
    ImageView qib_user_notice;
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setting_ui;
    }

    @Override
    protected void initView() {
        topBar.setTitle("个人中心");
        // The icon is set from the stored value each time initView runs, so a rebuilt view shows
        // the stored state.
        qib_user_notice.setImageResource(SettingsStore.isNoticeEnabled()? R.mipmap.icon_set_notice_open :R.mipmap.icon_set_notice_close);
        // The personalised recommendation switch is only offered on the vivo channel
        qib_user_notice.setVisibility(getString(R.string.channel).equals("vivo")?View.VISIBLE:View.GONE);
    }

    @OnClick({R.id.feedback, R.id.policy, R.id.qib_user_notice, R.id.layoutPrivacy})
    public void viewClick(View v) {
        switch (v.getId()){
            // policy and layoutPrivacy open the same activity and differ only in the second
            // argument: 1 here and 0 below.
            case R.id.policy:
                PrivacyActivity.show(getContext(),1);
                break;
            case R.id.layoutPrivacy:
                PrivacyActivity.show(getContext(),0);
                break;
            case R.id.qib_user_notice:
                // Reads the store, not the icon, to choose the direction. For example, a stored
                // true leads to the close icon, false being stored and the closed toast.
                if (SettingsStore.isNoticeEnabled()){
                    qib_user_notice.setImageResource(R.mipmap.icon_set_notice_close);
                    SettingsStore.setNoticeEnabled(false);
                    Toast.makeText(getActivity(),"个性化推荐已关闭",Toast.LENGTH_SHORT).show();
                }else {
                    qib_user_notice.setImageResource(R.mipmap.icon_set_notice_open);
                    SettingsStore.setNoticeEnabled(true);
                    Toast.makeText(getActivity(),"个性化推荐已开启",Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.feedback:
                startActivity(new Intent(getActivity(),FeedbackActivity.class));
                break;
        }
    }
}
