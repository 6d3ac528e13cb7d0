/*
 * Serves as the pandemic hub screen, where five tappable panels open further screens and an
 * article list loads from the server on start. The info, website and donation panels all open
 * ListInfoWebsitePandemicActivity and differ only in the "formPage" extra: "INFO", "WEBSITE" or
 * "DONATION". The hospital and contact panels open their own activities. The article request shows
 * a non-cancelable progress dialog and passes the saved token prefixed with "Bearer ". On success
 * it fills the recycler with an ArticleAdapter.
 */
package co.ixnotor.ixnotor.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.ixnotor.ixnotor.R;
import co.ixnotor.ixnotor.adapter.ArticleAdapter;
import co.ixnotor.base.data.IxnotorPreference;
import co.ixnotor.base.function.IxnotorFunction;
import co.ixnotor.base.log.IxnotorLog;
import co.ixnotor.base.util.IxnotorActivity;
import co.ixnotor.cloud.response.article.ArticleResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SeeMorePandemicActivity extends IxnotorActivity {

  @BindView(R.id.linear_info)
  LinearLayout linearInfo;
  @BindView(R.id.linear_hospital)
  LinearLayout linearHospital;
  @BindView(R.id.linear_contact)
  LinearLayout linearContact;
  @BindView(R.id.linear_website)
  LinearLayout linearWebsite;
  @BindView(R.id.linear_donation)
  LinearLayout linearDonation;
  @BindView(R.id.rv_article)
  RecyclerView rvArticle;

  private ProgressDialog progressDialog;
  private IxnotorPreference ixnotorPreference;
  private IxnotorFunction ixnotorFunction;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_see_more_pandemic);
    ButterKnife.bind(this);

    ixnotorPreference = new IxnotorPreference(this);
    ixnotorFunction = new IxnotorFunction(this);
    // Created once here and reused by the show and hide helpers, so every load in this instance
    // shares one dialog.
    progressDialog = new ProgressDialog(this);

    // Called only from onCreate, so articles load once each time the activity is created.
    getArticleApi();
  }

  @OnClick(R.id.iv_back)
  void ivBackClick() {
    finish();
  }

  @OnClick(R.id.linear_info)
  void linearInfoClick() {
    Intent intent = new Intent(SeeMorePandemicActivity.this, ListInfoWebsitePandemicActivity.class);
    intent.putExtra("formPage", "INFO");
    startActivity(intent);
  }

  @OnClick(R.id.linear_hospital)
  void linearHospitalClick() {
    startActivity(new Intent(SeeMorePandemicActivity.this, HospitalPandemicActivity.class));
  }

  @OnClick(R.id.linear_contact)
  void linearContactClick() {
    startActivity(new Intent(SeeMorePandemicActivity.this, ContactPandemicActivity.class));
  }

  @OnClick(R.id.linear_website)
  void linearWebsiteClick() {
    Intent intent = new Intent(SeeMorePandemicActivity.this, ListInfoWebsitePandemicActivity.class);
    intent.putExtra("formPage", "WEBSITE");
    startActivity(intent);
  }

  @OnClick(R.id.linear_donation)
  void linearDonationClick() {
    Intent intent = new Intent(SeeMorePandemicActivity.this, ListInfoWebsitePandemicActivity.class);
    intent.putExtra("formPage", "DONATION");
    startActivity(intent);
  }

  //=================
  //== GET ARTICLE ==
  private void showProgressDialog() {
    // Being non-cancelable, the dialog can't be dismissed with back while the request is pending.
    // Within this class, only the two callbacks close it.
    progressDialog.setCancelable(false);
    progressDialog.setMessage(getString(R.string.tv_please_wait));
    progressDialog.show();
  }

  private void hideProgressDialog() {
    progressDialog.dismiss();
  }

  private void getArticleApi() {
    showProgressDialog();
    getApiIxnotor().articlePandemicApi("Bearer " + ixnotorPreference.getToken(),
      "application/json").enqueue(new Callback<ArticleResponse>() {
      @Override
      public void onResponse(Call<ArticleResponse> call, Response<ArticleResponse> response) {
        // The dialog is hidden before the body is inspected, so it closes on every outcome,
        // including when the try block throws.
        hideProgressDialog();
        try {
          if (response.isSuccessful()) {
            if (response.body().isSuccess()) {
              // The layout manager, animator and adapter are all set only on a successful reply,
              // so the list stays empty after any error.
              LinearLayoutManager linearLayoutManager = new LinearLayoutManager(SeeMorePandemicActivity.this);
              rvArticle.setLayoutManager(linearLayoutManager);
              rvArticle.setItemAnimator(new DefaultItemAnimator());
              ArticleAdapter articleAdapter = new ArticleAdapter(SeeMorePandemicActivity.this, response.body().getDataArticleResponseList());
              rvArticle.setAdapter(articleAdapter);
              articleAdapter.notifyDataSetChanged();
            } else {
              ixnotorFunction.showMessage(SeeMorePandemicActivity.this, getString(R.string.title_error_article), response.body().getMessage());
            }
          } else {
            // A non-2xx status goes to errorFailed with the code. A 2xx body that reports failure
            // shows the server's message instead.
            ixnotorFunction.errorFailed(getString(R.string.title_error_article), response.code());
          }
        } catch (Exception e) {
          IxnotorLog.printStackTrace(e);
        }
      }

      @Override
      public void onFailure(Call<ArticleResponse> call, Throwable t) {
        // No response exists on this path, so a generic server-error text is shown once the dialog
        // is closed.
        IxnotorLog.printStackTrace(t);
        hideProgressDialog();
        ixnotorFunction.showMessage(SeeMorePandemicActivity.this, getString(R.string.title_error_article), getString(R.string.null_server));
      }
    });
  }
}
