/*
 * Launch screen that colours the status bar on Lollipop and later, waits two seconds, then opens
 * the match list and finishes itself so that Back does not return here.
 */
package www.fantasyji.scorer;

import androidx.appcompat.app.AppCompatActivity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;

public class Splash extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        Window window = this.getWindow();
        // setStatusBarColor exists only from API 21, hence the check. The translucent flag is
        // cleared and bar drawing enabled first, because without them the colour has no effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            window.setStatusBarColor(getResources().getColor(R.color.colorAccent));

        }
        new Handler().postDelayed(() -> {
            startActivity(new Intent(this, ActivityMatchList.class));
            finish();
        }, 2000);
    }
}
