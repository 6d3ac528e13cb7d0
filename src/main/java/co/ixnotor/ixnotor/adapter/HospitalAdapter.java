/*
 * Lists hospitals with name, address and an optional logo, and gives each row two actions. The
 * first is a chooser that shares the address as text through a messaging app or opens Google Maps
 * directions. The second is a dialog listing the hospital's phone numbers through a nested
 * PhoneHospitalAdapter. The dialogs are built on tap from the row item captured at bind time.
 */
package co.ixnotor.ixnotor.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import co.ixnotor.ixnotor.R;
import co.ixnotor.ixnotor.viewholder.HospitalViewHolder;
import co.ixnotor.base.function.IxnotorFunction;
import co.ixnotor.base.log.IxnotorLog;
import co.ixnotor.cloud.response.hospital.DataHospitalResponse;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;
import java.util.Locale;

public class HospitalAdapter extends RecyclerView.Adapter<HospitalViewHolder> {
    private Context context;
    /**
     * Used only for getLayoutInflater when building the phone dialog.
     */
    private Activity activity;
    private List<DataHospitalResponse> dataHospitalResponseList;

    public HospitalAdapter(Context context, Activity activity, List<DataHospitalResponse> dataHospitalResponseList) {
        this.context = context;
        this.activity = activity;
        this.dataHospitalResponseList = dataHospitalResponseList;
    }

    @Override
    public HospitalViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_hospital, parent, false);

        return new HospitalViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(HospitalViewHolder holder, int position) {
        // A new IxnotorFunction is built on every bind. The click lambdas capture it.
        final IxnotorFunction ixnotorFunction = new IxnotorFunction(context);

        // Read outside the try, so an out-of-range position throws from this method instead of
        // being logged.
        DataHospitalResponse dataHospitalResponse = dataHospitalResponseList.get(position);

        try {
            holder.tvTitle.setText(dataHospitalResponse.getHospitalName());
            holder.tvAddress.setText(dataHospitalResponse.getAddress());

            // A null or empty logo clears the recycled row's image.
            if(dataHospitalResponse.getLogoImage() != null && !dataHospitalResponse.getLogoImage().equals("")){
                CircularProgressDrawable circularProgressDrawable = new CircularProgressDrawable(context);
                circularProgressDrawable.setStrokeWidth(5f);
                circularProgressDrawable.setCenterRadius(30f);
                circularProgressDrawable.start();

                // A "/" is inserted between host_cdn and the logo path. NONE keeps nothing on
                // disk, so only the memory cache can spare a reload.
                Glide.with(context)
                        .load(context.getString(R.string.host_cdn) + "/" + dataHospitalResponse.getLogoImage())
                        .apply(new RequestOptions()
                                .dontAnimate()
                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                .skipMemoryCache(false)
                                .placeholder(circularProgressDrawable))
                        .into(holder.ivImage);
            } else {
                Glide.with(context).clear(holder.ivImage);
                holder.ivImage.setImageDrawable(null);
            }

            holder.tvMap.setOnClickListener(v -> {
                // Choices are matched by their label text below, so renaming a label means
                // changing its comparison too.
                final CharSequence[] options = {"WhatApps", "Google Map", "Cancel"};

                final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
                alertDialogBuilder.setTitle("Select Option");
                alertDialogBuilder.setItems(options, (dialog, which) -> {
                    if (options[which].equals("WhatApps")) {
                        dialog.dismiss();

                        // The share intent is pinned to the package checked here and carries the
                        // address as plain text. If that package is missing, showMessage is called
                        // with the app_name and tv_no_whatapp strings instead.
                        if (ixnotorFunction.appInstalledOrNot("com.whatsapp")) {
                            Intent sendIntent = new Intent("android.intent.action.SEND");
                            sendIntent.setType("text/plain");
                            sendIntent.setPackage("com.whatsapp");
                            sendIntent.putExtra(Intent.EXTRA_TEXT, dataHospitalResponse.getAddress());
                            try {
                                context.startActivity(sendIntent);
                            } catch (ActivityNotFoundException ex) {
                                Toast.makeText(context, "What App not Found", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            ixnotorFunction.showMessage(context.getString(R.string.app_name), context.getString(R.string.tv_no_whatapp));
                        }
                    } else if (options[which].equals("Google Map")) {
                        dialog.dismiss();

                        try {
                            // Coordinates are parsed inside the try, so a null or non-numeric
                            // value is logged instead of escaping the dialog click handler.
                            float lat = Float.parseFloat(dataHospitalResponse.getLatitude());
                            float lng = Float.parseFloat(dataHospitalResponse.getLongitude());
                            // Locale.ENGLISH keeps "." as the decimal separator, and %f prints six
                            // decimals, so latitude "-6.25" and longitude "106.5" give
                            // daddr=-6.250000,106.500000.
                            String uri = String.format(Locale.ENGLISH, "http://maps.google.com/maps?daddr=%f,%f", lat, lng);
                            Intent intent = new Intent(android.content.Intent.ACTION_VIEW,
                                    Uri.parse(uri));
                            // The intent is pinned to the Google Maps package. Without it
                            // installed, startActivity throws and a message is shown.
                            intent.setPackage("com.google.android.apps.maps");
                            context.startActivity(intent);
                        } catch (ActivityNotFoundException ex) {
                            Toast.makeText(context, "Google Map not Found", Toast.LENGTH_SHORT).show();
                        } catch (Exception e) {
                            IxnotorLog.printStackTrace(e);
                        }
                    } else if (options[which].equals("Cancel")) {
                        dialog.dismiss();
                    }
                });
                alertDialogBuilder.show();
            });

            holder.tvTelephone.setOnClickListener(v -> {
                // The phone dialog is inflated with the activity's inflater, and its rv_phone list
                // is filled from this hospital's getPhoneResponseList().
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);

                LayoutInflater inflater = activity.getLayoutInflater();
                View dialogView = inflater.inflate(R.layout.dialog_phone_hospital, null);
                alertDialogBuilder.setView(dialogView);

                RecyclerView rvPhone;
                RecyclerView.Adapter adapter;

                rvPhone = dialogView.findViewById(R.id.rv_phone);
                rvPhone.setLayoutManager(new LinearLayoutManager(context));
                rvPhone.setItemAnimator(new DefaultItemAnimator());

                // A new nested adapter is built on each tap, so the list always reflects the item
                // captured when the row was bound.
                adapter = new PhoneHospitalAdapter(context, dataHospitalResponse.getPhoneResponseList());
                rvPhone.setAdapter(adapter);
                adapter.notifyDataSetChanged();

                alertDialogBuilder.show();
            });
        } catch (Exception e) {
            // Errors while binding or attaching listeners are logged; exceptions thrown later
            // inside a listener fall outside this try.
            IxnotorLog.printStackTrace(e);
        }
    }

    @Override
    public int getItemCount() {
        // Counted from the list held by reference since construction.
        return dataHospitalResponseList.size();
    }


}
