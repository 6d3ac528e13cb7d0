/*
 * Shows a tabbed list of orders: onCreate binds the views, colours the tabs and links a ViewPager
 * fed by ListOrderAdapter to the TabLayout, so tabs and pages follow each other. The back icon
 * closes the screen. The chat icon opens a prefilled WhatsApp chat when that app is installed, and
 * otherwise shows a toast.
 */
package co.ixnotor.ixnotor.activity.kliknclean;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.ixnotor.ixnotor.R;
import co.ixnotor.ixnotor.adapter.kliknclean.ListOrderAdapter;
import co.ixnotor.base.function.IxnotorFunction;
import co.ixnotor.base.log.IxnotorLog;
import co.ixnotor.base.util.IxnotorActivity;

import com.google.android.material.tabs.TabLayout;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class OrderListActivity extends IxnotorActivity {

    @BindView(R.id.tab_layout_order_list) TabLayout tabLayoutOrderList;
    @BindView(R.id.view_pager_order_list) ViewPager viewPagerOrderList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IxnotorFunction.setFullScreen(this);
        setContentView(R.layout.activity_order_list);
        // Binding must come after setContentView, because it looks up views in the layout just
        // set; before that the lookups would fail.
        ButterKnife.bind(this);

        // Selected and unselected tab text get the same colour, so only the indicator colour set
        // below marks the chosen tab.
        tabLayoutOrderList.setTabTextColors(getResources().getColor(R.color.colorTabText),
                getResources().getColor(R.color.colorTabText));
        tabLayoutOrderList.setSelectedTabIndicatorColor(getResources().getColor(R.color.colorTabSelected));

        ListOrderAdapter listOrderAdapter = new ListOrderAdapter(this, getSupportFragmentManager());
        viewPagerOrderList.setAdapter(listOrderAdapter);
        // setupWithViewPager builds the tabs from the adapter set just above and keeps the
        // selected tab and the shown page in step.
        tabLayoutOrderList.setupWithViewPager(viewPagerOrderList);
        viewPagerOrderList.setOffscreenPageLimit(0);
    }

    @OnClick(R.id.iv_back) void ivBackClick() {
        finish();
    }

    @OnClick(R.id.iv_chat) void ivChatClick() {
        try {
            String messageTrail = "[IXNOTOR Customer] Hi CS KlikClean. Saya ingin bertanya tentang layanan KliknClean";
            // The message is URL-encoded so its spaces, brackets and punctuation survive as the
            // value of the text query parameter.
            String urlMessageTrail = URLEncoder.encode(messageTrail, "UTF-8");
            String url = "https://api.whatsapp.com/send?phone="+"+6280000000000"+"&text="+urlMessageTrail;
            // Used only as a probe, and its result is ignored: getPackageInfo throws
            // NameNotFoundException when WhatsApp is not installed, which jumps to the toast
            // before any intent is started.
            getPackageManager().getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES);
            Intent sendIntent = new Intent(Intent.ACTION_VIEW);
            sendIntent.setData(Uri.parse(url));
            startActivity(sendIntent);
        } catch (PackageManager.NameNotFoundException | UnsupportedEncodingException e) {
            // Either caught exception ends here, so the user sees the not-installed toast and the
            // stack trace goes to the log.
            Toast.makeText(this, "Whatsapp app not installed in your phone", Toast.LENGTH_SHORT).show();
            IxnotorLog.printStackTrace(e);
        }
    }
}
