/*
 * Builds one button per category from the parallel arrays CATEGORIES, DRAWABLES and COUNTS. The
 * grid is filled by resolving drawable names at run time. selectedGrid records the category on
 * show and goes into the result next to the tapped position, so the caller can identify the
 * sticker from that pair.
 */
package mivavia.newyearquotemaker.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;

import mivavia.newyearquotemaker.ImageAdapter;
import mivavia.newyearquotemaker.R;

/**
 * Sticker picker: one button per category, in the order of ImageEdit.GetCategory (1..8), and a
 * grid of that category's thumbnails. A tap returns "pickimage" (position) and "selectedGrid".
 */
public class PickSticker extends AppCompatActivity {
    /**
     * The three arrays run in parallel: index i belongs to category i + 1, so adding a category
     * means extending all three.
     */
    static final String[] CATEGORIES = {"Expression", "Letter Magic", "Lips", "Love", "Mad Face", "Star",
            "Stylish Text", "Magic"};
    static final String[] DRAWABLES = {"expression_", "stickertext_", "lips_", "lovely_", "ventage_", "star_",
            "text_", "magic_"};
    /**
     * Number of cells per category; this sizes the grid, whatever drawables actually exist under
     * that prefix.
     */
    static final int[] COUNTS = {16, 35, 10, 40, 32, 10, 21, 74};
    GridView grid;
    int selectedGrid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pick_sticker);
        grid = findViewById(R.id.sticker_grid);
        LinearLayout categories = findViewById(R.id.sticker_categories);
        for (int i = 0; i < CATEGORIES.length; i++) {
            // Captured per iteration so each button shows its own 1-based category.
            final int category = i + 1;
            Button button = new Button(this);
            button.setText(CATEGORIES[i]);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showCategory(category);
                }
            });
            categories.addView(button);
        }
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position counts from 0 in the grid and is not the drawable number.
                setResult(RESULT_OK, new Intent().putExtra("pickimage", position).putExtra("selectedGrid", selectedGrid));
                finish();
            }
        });
        showCategory(1);
    }

    void showCategory(int category) {
        selectedGrid = category;
        // Categories are 1-based, so the arrays are read at category - 1.
        int[] ids = new int[COUNTS[category - 1]];
        for (int position = 0; position < ids.length; position++) {
            // Mad Face lists ventage_11 twice (positions 10 and 11), as GetCategory does.
            int number = category == 5 && position > 10 ? position : position + 1;
            // For category 5, positions 10 and 11 both build ventage_11 and position 12 builds
            // ventage_12; in every other category position 0 builds prefix_1. getIdentifier gives
            // 0 for a name with no drawable.
            ids[position] = getResources().getIdentifier(DRAWABLES[category - 1] + number, "drawable", getPackageName());
        }
        // A new adapter replaces the grid's contents on every category change.
        grid.setAdapter(new ImageAdapter(this, ids));
    }
}
