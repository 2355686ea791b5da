/*
 * Receives a result and a list of items whose fields supply a product id, price, title,
 * description, type and currency code. When the result's a field is 0 and the list is not null, it
 * hands the list to the activity and converts each item into a JSON object in one array.
 */
package app.donation;

import kotlin.jvm.internal.Intrinsics;
import android.os.Bundle;

import com.dranevia.mazhalaitamil.DonateActivity;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class SkuDetailsResponseHandler implements a.b.a.a.m {
    public final DonateActivity activity;

    public SkuDetailsResponseHandler(DonateActivity donateActivity) {
        activity = donateActivity;
    }

    @Override
    public final void a(a.b.a.a.g billingResult, List<a.b.a.a.l> list) {
        int index = 0;
        if (billingResult == null) {
            Intrinsics.throwParameterIsNullException("billingResult");
            throw null;
        } else if (billingResult.a == 0 && list != null) {
            // The activity keeps the list as given; a non-zero result or a null list leaves its
            // previous skuDetailsList unchanged.
            activity.skuDetailsList = list;
            JSONArray jSONArray = new JSONArray();
            for (a.b.a.a.l skuDetail : list) {
                JSONObject jSONObject = new JSONObject();
                try {
                    Intrinsics.checkExpressionValueIsNotNull(skuDetail, "skuDetails");
                    jSONObject.put("productId", skuDetail.a());
                    jSONObject.put("price", skuDetail.b.optString("price"));
                    jSONObject.put("title", skuDetail.b.optString("title"));
                    jSONObject.put("description", skuDetail.b.optString("description"));
                    jSONObject.put("type", skuDetail.b());
                    // The source key price_currency_code is renamed to priceCurrencyCode in the
                    // output.
                    jSONObject.put("priceCurrencyCode", skuDetail.b.optString("price_currency_code"));
                    jSONArray.put(index, jSONObject);
                    // index advances only after a successful put, so an item whose fields fail to
                    // serialise leaves no gap. For example, if the second of three items fails,
                    // the other two sit at 0 and 1.
                    index++;
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            if (jSONArray.length() != 0) {
                Bundle bundle = new Bundle();
                bundle.putString("inAppDetails", jSONArray.toString());
            }
        }
    }
}
