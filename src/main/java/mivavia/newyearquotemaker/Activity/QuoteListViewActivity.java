/*
 * Picks one of three quote arrays in Config by the extra key the starting intent carries, shows it
 * as a plain list, and returns the tapped text.
 */
package mivavia.newyearquotemaker.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import mivavia.newyearquotemaker.Config;
import mivavia.newyearquotemaker.R;

/**
 * Lists the quotes of the language ImageEdit asked for ("name", "Guj_name" or "Hindi_name") and
 * hands the tapped one back as "categoryData".
 */
public class QuoteListViewActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quote_list);
        Intent intent = getIntent();
        // Only the presence of a key counts, not its value. Gujarati is checked before Hindi, so
        // an intent with both shows Gujarati, and one with neither shows English.
        final String[] quotes = intent.hasExtra("Guj_name") ? Config.new_gujarati
                : intent.hasExtra("Hindi_name") ? Config.new_hindi : Config.new_english;
        ListView list = findViewById(R.id.quote_list);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, quotes));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes the same array the adapter shows, so the returned text is
                // exactly the tapped row.
                setResult(RESULT_OK, new Intent().putExtra("categoryData", quotes[position]));
                finish();
            }
        });
    }
}
