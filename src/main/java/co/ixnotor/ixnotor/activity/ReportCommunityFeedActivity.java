/*
 * Lists the report categories for one community feed post and sends a report for the chosen
 * category. onCreate reads the post id from the "feedId" intent extra and starts the category
 * request. Tapping a row stores that category's id, and the submit button posts the post id with
 * that category id. Both requests pass the saved token prefixed with "Bearer ", show the progress
 * bar until a callback hides it, and route errors through the shared message helpers. A successful
 * report closes the screen.
 */
package co.ixnotor.ixnotor.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.ixnotor.ixnotor.R;
import co.ixnotor.ixnotor.adapter.ReportFeedsAdapter;
import co.ixnotor.base.data.IxnotorPreference;
import co.ixnotor.base.function.IxnotorFunction;
import co.ixnotor.base.log.IxnotorLog;
import co.ixnotor.base.util.IxnotorActivity;
import co.ixnotor.cloud.response.GeneralResponse;
import co.ixnotor.cloud.response.feedreportcategory.FeedReportCategoryResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReportCommunityFeedActivity extends IxnotorActivity {

  @BindView(R.id.progress_bar)
  ProgressBar progressBar;
  @BindView(R.id.rv_report)
  RecyclerView rvReport;
  @BindView(R.id.btn_submit)
  Button btnSubmit;

  private IxnotorPreference ixnotorPreference;
  private IxnotorFunction ixnotorFunction;
  /**
   * Replaced in onCreate by the intent extra, which is null if "feedId" was not supplied.
   */
  private String postId = "";
  /**
   * Holds the id of the last category row tapped. Until a row is picked it keeps its initial empty
   * value, and submit sends that value.
   */
  private String categoryReportId = "";

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    IxnotorFunction.setFullScreen(this);
    setContentView(R.layout.activity_report_community_feed);
    // Binding must follow setContentView because the annotated views are looked up in the inflated
    // layout.
    ButterKnife.bind(this);

    ixnotorPreference = new IxnotorPreference(this);
    ixnotorFunction = new IxnotorFunction(this);
    postId = getIntent().getStringExtra("feedId");

    // The layout manager is set before any data arrives, so the callback only has to attach an
    // adapter.
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(ReportCommunityFeedActivity.this);
    rvReport.setLayoutManager(linearLayoutManager);

    listReportFeedsCategoryApi();
  }

  @OnClick(R.id.iv_back)
  void ivBackClick() {
    finish();
  }

  @OnClick(R.id.btn_submit)
  void btnSubmitClick() {
    // Both ids are read at tap time, so the most recent category selection is the one reported.
    reportPostApi(postId, categoryReportId);
  }

  //=========================
  //== LIST FEED REPORT API ==
  public void listReportFeedsCategoryApi() {
    progressBar.setVisibility(View.VISIBLE);
    getApiIxnotor().listReportFeedsCategoryApi("Bearer " + ixnotorPreference.getToken(), "application/json")
      .enqueue(new Callback<FeedReportCategoryResponse>() {
        @Override
        public void onResponse(Call<FeedReportCategoryResponse> call, Response<FeedReportCategoryResponse> response) {
          progressBar.setVisibility(View.GONE);
          try {
            // An HTTP error code goes to errorFailed. A 2xx body that reports failure shows the
            // server's message. A successful body with at least one category installs the adapter,
            // while an empty list leaves the recycler without an adapter. Any exception thrown
            // while reading the body is caught and only logged, and no message is shown.
            if (response.isSuccessful()) {
              if (response.body().isSuccess()) {
                if (!response.body().getDataFeedReportCategoryResponseList().isEmpty()) {
                  ReportFeedsAdapter reportFeedsAdapter = new ReportFeedsAdapter(response.body().getDataFeedReportCategoryResponseList(),
                    dataFeedReportCategoryResponse -> categoryReportId = dataFeedReportCategoryResponse.getId());
                  rvReport.setAdapter(reportFeedsAdapter);
                }
              } else {
                ixnotorFunction.showMessage(ReportCommunityFeedActivity.this, getString(R.string.title_error_list_report_feeds), response.body().getMessage());
              }
            } else {
              ixnotorFunction.errorFailed(getString(R.string.title_error_list_report_feeds), response.code());
            }
          } catch (Exception e) {
            IxnotorLog.printStackTrace(e);
          }
        }

        @Override
        public void onFailure(Call<FeedReportCategoryResponse> call, Throwable t) {
          progressBar.setVisibility(View.GONE);
          IxnotorLog.printStackTrace(t);
          ixnotorFunction.showMessage(ReportCommunityFeedActivity.this, getString(R.string.title_error_list_report_feeds), getString(R.string.null_server));
        }
      });
  }

  //=====================
  //== REPORT POST API ==
  private void reportPostApi(String postId, String reportCategoryId) {
    progressBar.setVisibility(View.VISIBLE);
    getApiIxnotor().reportPostApi("Bearer " + ixnotorPreference.getToken(), "application/json",
      postId, reportCategoryId).enqueue(new Callback<GeneralResponse>() {
      @Override
      public void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> response) {
        progressBar.setVisibility(View.GONE);
        try {
          if (response.isSuccessful()) {
            if (response.body().isSuccess()) {
              // Success simply ends the screen, and no confirmation is shown here.
              finish();
            } else {
              ixnotorFunction.showMessage(ReportCommunityFeedActivity.this, getString(R.string.title_error_report_post), response.body().getMessage());
            }
          } else {
            ixnotorFunction.errorFailed(getString(R.string.title_error_report_post), response.code());
          }
        } catch (Exception e) {
          IxnotorLog.printStackTrace(e);
        }
      }

      @Override
      public void onFailure(Call<GeneralResponse> call, Throwable t) {
        progressBar.setVisibility(View.GONE);
        IxnotorLog.printStackTrace(t);
        ixnotorFunction.showMessage(ReportCommunityFeedActivity.this, getString(R.string.title_error_report_post), getString(R.string.null_server));
      }
    });
  }
}
