/*
 * Feedback screen with a text box and a submit button. Tapping submit with nothing typed only
 * shows a toast asking for text. Anything else shows a thank-you toast and closes the screen.
 */
package cat.dog.tseven.activty;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import cat.dog.tseven.R;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

/**
 * Feedback form: empty text asks for text, anything else thanks the user and closes.
 */
public class FeedbackActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        QMUITopBarLayout topbar = findViewById(R.id.topbar);
        topbar.setTitle("意见反馈");
        topbar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        final EditText input = findViewById(R.id.input);
        findViewById(R.id.submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming means text made only of spaces, such as "   ", counts as empty and
                // keeps the screen open.
                if (input.getText().toString().trim().isEmpty()) {
                    Toast.makeText(FeedbackActivity.this, "请输入反馈内容", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(FeedbackActivity.this, "感谢您的反馈", Toast.LENGTH_SHORT).show();
                    // Finishing here, after the toast, returns the user to the screen that opened
                    // the form; the toast stays visible after the activity closes.
                    finish();
                }
            }
        });
    }
}
