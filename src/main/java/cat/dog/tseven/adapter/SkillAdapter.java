/*
 * List adapter for the guide tab that fills each row with the guide's title.
 */
package cat.dog.tseven.adapter;

import cat.dog.tseven.R;
import cat.dog.tseven.entity.SkillModel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * One row per guide, showing its title.
 */
public class SkillAdapter extends BaseQuickAdapter<SkillModel, BaseViewHolder> {

    public SkillAdapter(List<SkillModel> data) {
        // Every row is inflated from item_skill, whatever the guide's type.
        super(R.layout.item_skill, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, SkillModel item) {
        // Only the title is shown; whether the guide is a web link or an asset page is decided
        // when the row is opened.
        holder.setText(R.id.title, item.title);
    }
}
