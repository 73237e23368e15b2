/*
 * One guide entry for the guide tab, with a title and either a web address or an asset path. The
 * constructor stores the link in one field or the other according to the type, and getItemType
 * reports that type. getData builds the fixed list of guides, and getmodel picks one of them at
 * random.
 */
package cat.dog.tseven.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * A guide. Type 1 opens url on the web; other types open the page asstes names under assets.
 */
public class SkillModel implements MultiItemEntity {

    public String title;

    public String url;

    public String asstes;

    public int type;

    /**
     * Type 1 stores link in url and leaves asstes null; any other type stores it in asstes and
     * leaves url null.
     */
    public SkillModel(String title, int type, String link) {
        this.title = title;
        this.type = type;
        if (type == 1) {
            url = link;
        } else {
            asstes = link;
        }
    }

    @Override
    public int getItemType() {
        return type;
    }

    /**
     * Builds a new list on each call, with two asset pages (type 0) followed by two web pages
     * (type 1).
     */
    public static List<SkillModel> getData() {
        List<SkillModel> result = new ArrayList<>();
        result.add(new SkillModel("猫咪喂养指南", 0, "guide/cat_feed.html"));
        result.add(new SkillModel("狗狗训练入门", 0, "guide/dog_train.html"));
        result.add(new SkillModel("猫（维基百科）", 1, "https://zh.wikipedia.org/wiki/%E7%8C%AB"));
        result.add(new SkillModel("狗（维基百科）", 1, "https://zh.wikipedia.org/wiki/%E7%8B%97"));
        return result;
    }

    /**
     * One guide of getData, chosen at random.
     */
    public static SkillModel getmodel() {
        List<SkillModel> data = getData();
        // nextInt(4) returns 0 to 3, so each of the four guides can be picked.
        return data.get(new Random().nextInt(data.size()));
    }
}
