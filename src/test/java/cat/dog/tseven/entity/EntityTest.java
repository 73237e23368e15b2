/*
 * Checks the entity classes the way the app reads them. One test checks that VideoModel.getVideos
 * returns a new list each time. The other parses sample JSON answers with Gson into AdConfigModel
 * and PolicyModel and checks the fields the callers use.
 */
package cat.dog.tseven.entity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.gson.Gson;

import org.junit.Test;

import java.util.List;

/**
 * The entities as their callers use them.
 */
public class EntityTest {

    @Test
    public void getVideosBuildsAFreshListEachCall() {
        List<VideoModel> videos = VideoModel.getVideos();
        assertEquals(2, videos.size());
        // The first video has no description set, so des reads as null.
        assertNull(videos.get(0).des);
        // Clearing the returned list must not shrink the next call's result, which proves the
        // lists are not shared.
        videos.clear();
        assertEquals(2, VideoModel.getVideos().size());
    }

    @Test
    public void configAndPolicyAnswersReadFromJson() {
        AdConfigModel config = new Gson().fromJson(
                "{\"code\":200,\"msg\":\"ok\",\"closeAd\":1,\"vacation\":2,\"obj\":{\"key\":\"value\"}}", AdConfigModel.class);
        // A code of 200 in the JSON must equal AdConfigModel.SUCCESSCODE.
        assertEquals(AdConfigModel.SUCCESSCODE, config.getCode());
        assertEquals(1, config.getCloseAd());
        assertEquals(2, config.getVacation());
        assertEquals("value", config.getObj().get("key"));
        // A code of 0 must equal PolicyModel.ERRORCODE; obj.privContent is still filled even
        // though the answer is a failure.
        PolicyModel policy = new Gson().fromJson("{\"code\":0,\"msg\":\"失败\",\"obj\":{\"privContent\":\"正文\"}}", PolicyModel.class);
        assertEquals(PolicyModel.ERRORCODE, policy.code);
        assertEquals("失败", policy.msg);
        assertEquals("正文", policy.obj.privContent);
    }
}
