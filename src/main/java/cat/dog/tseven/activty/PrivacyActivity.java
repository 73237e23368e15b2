/*
 * Screen that shows either the privacy policy or the user agreement as text, depending on the type
 * it is started with. onCreate sets the title from the type, then asks the policy server for that
 * type's text. The request runs in the background, and showText puts the answer into the text view
 * on the main thread. A network failure shows a load-failed message instead.
 */
package cat.dog.tseven.activty;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import cat.dog.tseven.R;
import cat.dog.tseven.entity.ApiConfig;
import cat.dog.tseven.entity.PolicyModel;

import com.google.gson.Gson;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Privacy policy (type 0) or user agreement (type 1), fetched from the policy server.
 */
public class PrivacyActivity extends AppCompatActivity {

    private TextView content;

    /**
     * Type 1 opens the user agreement; any other value opens the privacy policy.
     */
    public static void show(Context context, int type) {
        Intent intent = new Intent(context, PrivacyActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy);
        // With no type extra the screen falls back to 0, the privacy policy.
        int type = getIntent().getIntExtra("type", 0);
        QMUITopBarLayout topbar = findViewById(R.id.topbar);
        topbar.setTitle(type == 1 ? "用户协议" : "隐私政策");
        topbar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        content = findViewById(R.id.content);
        // The type goes to the server as a query value; for example type 1 asks for
        // ApiConfig.baseUrl + ApiConfig.getPolicy + "?type=1".
        Request request = new Request.Builder().url(ApiConfig.baseUrl + ApiConfig.getPolicy + "?type=" + type).build();
        // enqueue answers on OkHttp's own thread; showText hands the text to the main thread.
        new OkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                showText("加载失败，请检查网络");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // When the code equals PolicyModel.SUCCESSCODE the policy text from obj is shown;
                // otherwise the server's own message is shown, as sent.
                PolicyModel model = new Gson().fromJson(response.body().string(), PolicyModel.class);
                showText(model.code == PolicyModel.SUCCESSCODE ? model.obj.privContent : model.msg);
            }
        });
    }

    /**
     * Used by both callbacks, so the failure text and the server's answer reach the view the same
     * way.
     */
    private void showText(final String text) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                content.setText(text);
            }
        });
    }
}
