/*
 * Lists SkillModel entries in a vertical RecyclerView. A tap stores the tapped item in
 * selectedSkill and calls requestAction; onActionReady then opens ArticleDetailActivity for that
 * item and clears the selection. onClick instead stores the fixed model from SkillModel.getmodel
 * before making the same request.
 */
package cat.dog.tseven.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cat.dog.tseven.R;
import cat.dog.tseven.activty.ArticleDetailActivity;
import cat.dog.tseven.ad.AdFragment;
import cat.dog.tseven.adapter.SkillAdapter;
import cat.dog.tseven.entity.SkillModel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class Tab2Frament extends AdFragment {

    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.rv)
    RecyclerView rv;
    /**
     * Passes the chosen item from a click to onActionReady. Null means there is nothing to open,
     * and it is cleared after each use, so a later action with no new tap opens nothing.
     */
    private SkillModel selectedSkill;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab2;
    }

    @Override
    protected void initView() {
        topbar.setTitle("猫狗攻略");
        rv.setLayoutManager(new LinearLayoutManager(context));
        SkillAdapter adapter = new SkillAdapter(SkillModel.getData());
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> clickedAdapter, View view, int position) {
                // Reads from the adapter captured at setup rather than the callback's parameter;
                // both refer to the same adapter, since only one is set on rv.
                selectedSkill = adapter.getItem(position);
                requestAction();
            }
        });
    }

    @Override
    protected void onActionReady() {
        topbar.post(new Runnable() {
            @Override
            public void run() {
                if (selectedSkill != null){
                    // Type 1 items open a link, the others a bundled asset
                    String link = selectedSkill.getItemType() == 1?selectedSkill.url:selectedSkill.asstes;
                    ArticleDetailActivity.show(context,selectedSkill.title,link,selectedSkill.getItemType());
                }
                // Cleared even when it was already null, so each selection opens at most one page.
                selectedSkill = null;
            }
        });
    }

    @OnClick()
    public void onClick(){
        // Uses the fixed model from SkillModel.getmodel instead of a list item, then follows the
        // same action path.
        selectedSkill = SkillModel.getmodel();
        requestAction();
    }
}
