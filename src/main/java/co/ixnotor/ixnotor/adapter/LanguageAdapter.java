package co.ixnotor.ixnotor.adapter;

import co.ixnotor.cloud.response.language.DataLanguageResponse;

import java.util.List;

/**
 * Lists the languages the backend offers; a tap picks that language.
 */
public class LanguageAdapter extends SelectItemAdapter<DataLanguageResponse> {
    public LanguageAdapter(List<DataLanguageResponse> list, OnItemClickListener<DataLanguageResponse> onItemClickListener) {
        super(list, DataLanguageResponse::getCaption, onItemClickListener);
    }
}
