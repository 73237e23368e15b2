/*
 * Shows one guide in a web view, with the guide's title in the top bar and a back button that
 * closes the screen. show puts the title, link and type into the intent, and onCreate reads them
 * back by the same keys. The type decides whether the link is loaded as given or as a path under
 * the app's bundled assets.
 */
package cat.dog.tseven.activty;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import cat.dog.tseven.R;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

/**
 * A guide's page: type 1 loads the link from the web, other types a page bundled in assets.
 */
public class ArticleDetailActivity extends AppCompatActivity {

    /**
     * The extra keys "title", "link" and "type" must match the ones onCreate reads, or the page
     * opens with an empty title or link.
     */
    public static void show(Context context, String title, String link, int type) {
        Intent intent = new Intent(context, ArticleDetailActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("link", link);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_article_detail);
        QMUITopBarLayout topbar = findViewById(R.id.topbar);
        topbar.setTitle(getIntent().getStringExtra("title"));
        topbar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        String link = getIntent().getStringExtra("link");
        WebView web = findViewById(R.id.web);
        web.loadUrl(getIntent().getIntExtra("type", 0) == 1 ? link : "file:///android_asset/" + link);
    }
}
