/*
 * Runs the editing screen where a picture is put together: a background, quote text views and
 * image stickers, all as children of rootLayout. onCreate calls bind, which looks up the views and
 * attaches listeners; taps then go to onClick, which opens one panel and closes the others or
 * starts a child screen. Results from the quote list, the gallery crop, the sticker picker and the
 * effect screen come back through onActivityResult. That method either adds a new StickerTextView
 * or StickerImageView1 to rootLayout, or replaces the static main_bitmap shown in image_first.
 * Styling methods act on whichever text view textView points at, using the shared shadowColor,
 * shadowWidth and textSize fields. Saving draws rootLayout into a bitmap and crops it to its
 * visible pixels. It then writes a JPEG to external storage, opens ShareActivity and shows an
 * interstitial ad if one has loaded.
 */
package mivavia.newyearquotemaker.Activity;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.OnColorSelectedListener;
import com.flask.colorpicker.builder.ColorPickerClickListener;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Random;

import mivavia.newyearquotemaker.Adapter.BackgroundAdapter;
import mivavia.newyearquotemaker.App;
import mivavia.newyearquotemaker.Glob;
import mivavia.newyearquotemaker.HorizontalListView;
import mivavia.newyearquotemaker.R;
import mivavia.newyearquotemaker.sticker.DemoStickerView;
import mivavia.newyearquotemaker.sticker.StickerImageView;
import mivavia.newyearquotemaker.sticker.StickerImageView1;
import mivavia.newyearquotemaker.sticker.StickerTextView;

/**
 * The static fields (main_bitmap, image_first, stickImage, finalEditedBitmapImage, _url) belong to
 * the class rather than to one screen instance. A new ImageEdit therefore starts with whatever an
 * earlier instance left in them until bind or a result overwrites them. The instance fields below
 * hold the view references found in bind and the editing state the listeners share.
 */
public class ImageEdit extends AppCompatActivity implements View.OnClickListener {
    /**
     * This value is used twice: as the request code for the storage permission request in onClick,
     * and as the request code for the sticker picker. onActivityResult only tests it in the
     * sticker branch, where it also requires RESULT_OK.
     */
    private static final int MY_REQUEST_CODE = 3;
    /**
     * Request code whose result is expected to carry a string extra "Image" holding an image URI.
     * The RESULT_IMG branch of onActivityResult shows that URI directly in image_first.
     */
    public static final int RESULT_IMG = 2;
    public static String _url;
    /**
     * Current background bitmap. The launch intent, a crop result, a built-in drawable or a
     * gradient item each replace it. The color dialog sets it to null, and the effect button
     * refuses to run while it is null.
     */
    public static Bitmap main_bitmap;
    public static ImageView image_first;
    /**
     * Request code for the gallery pick. showDialog also passes the literal 1, so results from
     * DialogActivity are tested against the same IMG_RESULT condition. That condition only passes
     * when the result code is RESULT_OK.
     */
    public static int IMG_RESULT = 1;
    /**
     * Last bitmap produced by GetCategory; it is the same object the category method left in
     * stylishBitmap.
     */
    Bitmap categoryBitmap;
    /**
     * Every category method (StylishText, Love, Magic and the rest) writes its decoded drawable
     * here and returns it. A position that matches no case leaves the previous bitmap in place, so
     * that bitmap is returned again.
     */
    Bitmap stylishBitmap;
    public FrameLayout rootLayout;
    /**
     * Initial color of the background color picker. Nothing in this class assigns it after
     * construction, so the dialog opens on white each time.
     */
    private int currentBackgroundColor = Color.WHITE;
    private ImageButton bold, left_align, center_align, right_align, underline;
    private LinearLayout english, gujarati, hindi, gradiant, normal, bg, gallery, backg_menu, quote_lan, linear_addtext;
    private HorizontalListView hl_gradiant, hl_list_guj, hl_list_hindi, hl_list_eng;
    /**
     * The text view every styling action targets: the seek bars, applycolor, the font methods,
     * applyShadowColor, alignment and showDialog. It points at the newest quote added in
     * onActivityResult and is switched to whichever text view is touched. Until the first quote
     * arrives it is null.
     */
    public StickerTextView textView;
    private HorizontalScrollView backgroundScrollView, scrollViewTextColor, scrollViewShadowColor, scrollViewFont,
            scrollViewFontEng;
    private ImageView btn_addtext_menu_format, btn_addText_menu_color, btn_addText_menu_font, btn_addText_menu_textsize,
            btn_addText_menu_shadow, btn_main_quotes, btn_addtext, btn_main_addText,
            btn_main_imgbg, btn_main_effect, btn_main_sticker, img_save;
    private LinearLayout ll_addText, alignmentLayout;
    RelativeLayout shadowSeekbarLayout, textSizeSeekbarLayout;
    SeekBar shadowSeekBar, textSizeSeekBar;
    /**
     * Shadow radius passed with shadowColor to setShadowColor. It is set from the shadow seek bar
     * and reset from each new text view's own getShadowWidth.
     */
    int shadowWidth = 0;
    /**
     * Shadow color kept separately from the view, so that moving the seek bar reapplies the last
     * chosen color with the new width and vice versa.
     */
    int shadowColor;
    /**
     * Records which background is chosen: -1 before any choice, 0 for the gallery, 1 to 20 for the
     * built-in images in setBackgroundImage, and 19 for the RESULT_IMG branch as well.
     */
    int selectedBackground = -1;
    /**
     * Last progress of the text-size seek bar. It is passed straight to setTextSize and written
     * back into the bar when the drag ends.
     */
    int textSize = 10;
    ArrayList<String> gujaratiQuotes;
    ArrayList<String> hindiQuotes;
    ArrayList<Integer> backgroundIds;
    /**
     * Finger position inside the text view at ACTION_DOWN, boxed as Float. ACTION_MOVE subtracts
     * it from each new position to get the drag distance.
     */
    Float touchDownX, touchDownY;
    /**
     * Becomes true on the first touch of any quote text view and is not reset in this class. From
     * then on removeBorder and the background touch listener hide textView's controls.
     */
    boolean textTouched;
    /**
     * URI string from the launch intent, parsed in bind and loaded into main_bitmap.
     */
    Uri backgroundUri;

    /**
     * The bitmap captured from rootLayout at save time. It is left in this static field before
     * ShareActivity starts.
     */
    public static Bitmap finalEditedBitmapImage;
    private Uri imageUri;
    /**
     * Receives the same URI as imageUri in the RESULT_IMG branch.
     */
    private Uri effectUri;
    private InterstitialAd interstitialAdFB;

    /**
     * Static sticker view whose controls are hidden by setControlItemsHidden1. The calls on it
     * only run while isstickerclicked is true.
     */
    public static StickerImageView stickImage;
    /**
     * Guards every call on stickImage. The shown code only ever reads it, so it stays false.
     */
    private boolean isstickerclicked = false;
    boolean unusedFlag = false;
    /**
     * Ids of the StickerImageView1 views added by addSticker, in the order they were added.
     */
    ArrayList<Integer> stickerViewIds = new ArrayList<>();
    private boolean quotesOpened = false;
    Context context;
    ImageView Iv_back_creation;
    private Integer stickerId;
    /**
     * Position within the chosen sticker category, read from the picker's "pickimage" extra.
     */
    private int imagepick;
    /**
     * Sticker category number from the picker's "selectedGrid" extra. GetCategory maps 1 to 8 onto
     * the category methods.
     */
    private int selectedGrid;
    /**
     * Id given to the most recent sticker view; addSticker overwrites it for each new sticker.
     */
    private int view_id;
    /**
     * Callback handed to every StickerImageView1 at construction. When a sticker reports a touch,
     * it hides the controls of all stickers listed in stickerViewIds. What the touched sticker
     * shows afterwards is up to its own class.
     */
    private DemoStickerView.OnTouchSticker onTouchSticker = new DemoStickerView.OnTouchSticker() {
        @Override
        public void onTouchedSticker() {
            removeStickerBorders();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before bind runs, because bind resolves every view with
        // findViewById. context is assigned first so that the listeners that decode drawables
        // through it have it when they fire. The ad starts loading at creation so it may be ready
        // by the time the user saves.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_edit);
        context = ImageEdit.this;
        bind();
        loadFBInterstitialAd();
    }

    /**
     * Builds two lists of ten short labels, one Gujarati and one Hindi, in matching order. Each
     * call replaces both lists with new ones, so calling it twice does not duplicate entries.
     */
    public void quote_text() {
        gujaratiQuotes = new ArrayList<>();
        gujaratiQuotes.add("પ્રેરણા");
        gujaratiQuotes.add("પ્રોત્સાહન");
        gujaratiQuotes.add("સફળતા");
        gujaratiQuotes.add("નેતૃત્વ");
        gujaratiQuotes.add("જન્મદિવસ");
        gujaratiQuotes.add("સુખ");
        gujaratiQuotes.add("પ્યાર");
        gujaratiQuotes.add("રમુજી");
        gujaratiQuotes.add("હકારાત્મક");
        gujaratiQuotes.add("વૃત્તિ");

        hindiQuotes = new ArrayList<>();
        hindiQuotes.add("प्रेरणा");
        hindiQuotes.add("प्रेरणास्त्रोत");
        hindiQuotes.add("सफलता");
        hindiQuotes.add("नेतृत्व");
        hindiQuotes.add("जन्मदिन");
        // This entry is written with Unicode escapes. Java turns them into ordinary characters at
        // compile time, so it is stored like the other entries.
        hindiQuotes.add("\u0916\u093c\u0941\u0936\u0940");
        hindiQuotes.add("मोहब्बत");
        hindiQuotes.add("मजेदार");
        hindiQuotes.add("सकारात्मक");
        hindiQuotes.add("मनोवृत्ति");
    }

    /**
     * Builds the twelve gradient drawable ids in display order. The list is handed to
     * BackgroundAdapter and also indexed by position in the gradient click listener, so both see
     * the same order. Position 0 is grad_1 and position 11 is grad_12.
     */
    public void background() {
        backgroundIds = new ArrayList<>();
        backgroundIds.add(R.drawable.grad_1);
        backgroundIds.add(R.drawable.grad_2);
        backgroundIds.add(R.drawable.grad_3);
        backgroundIds.add(R.drawable.grad_4);
        backgroundIds.add(R.drawable.grad_5);
        backgroundIds.add(R.drawable.grad_6);
        backgroundIds.add(R.drawable.grad_7);
        backgroundIds.add(R.drawable.grad_8);
        backgroundIds.add(R.drawable.grad_9);
        backgroundIds.add(R.drawable.grad_10);
        backgroundIds.add(R.drawable.grad_11);
        backgroundIds.add(R.drawable.grad_12);
    }

    /**
     * Looks up views and attaches listeners, in an order that matters. image_first is found before
     * the launch extras are loaded into it. backgroundIds is built by background() before the
     * adapter is created. The seek bars get their listeners here but only style textView later,
     * once a quote exists. Clicks on most buttons go to onClick because this activity is the
     * listener.
     */
    private void bind() {
        quote_lan = findViewById(R.id.quote_lan);
        quote_lan.setOnClickListener(this);
        backg_menu = findViewById(R.id.backg_menu);
        backg_menu.setOnClickListener(this);
        Iv_back_creation = findViewById(R.id.Iv_back_creation);
        Iv_back_creation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        image_first = findViewById(R.id.image_first);

        // Only runs when the launching intent carries extras. If loading the URI throws
        // IOException, the trace is printed and the static main_bitmap keeps whatever it held
        // before, possibly a bitmap from an earlier instance, and that bitmap is shown.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            backgroundUri = Uri.parse(bundle.getString("BackgroundUri"));
            try {
                main_bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), backgroundUri);
            } catch (IOException e) {
                e.printStackTrace();
            }
            image_first.setImageBitmap(main_bitmap);
        }
        linear_addtext = findViewById(R.id.linear_addtext);
        rootLayout = findViewById(R.id.parentrootlayout);
        // A tap on empty space in the root layout hides the controls of every listed sticker, and
        // of stickImage when flagged.
        rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeStickerBorders();
                if (isstickerclicked) {
                    stickImage.setControlItemsHidden1(true);
                }
            }
        });

        // Most buttons share this activity's onClick, which tells them apart by view id.
        btn_main_addText = findViewById(R.id.btn_main_addText);
        btn_main_addText.setOnClickListener(this);
        backgroundScrollView = findViewById(R.id.scrollView_imgbackground);
        shadowSeekBar = findViewById(R.id.seekbar_shadowColor);
        btn_addtext = findViewById(R.id.btn_addtext);
        btn_addtext.setOnClickListener(this);

        btn_addtext_menu_format = findViewById(R.id.btn_addtext_menu_format);
        btn_addtext_menu_format.setOnClickListener(this);
        btn_addText_menu_color = findViewById(R.id.btn_addtext_menu_color);
        btn_addText_menu_color.setOnClickListener(this);
        btn_addText_menu_font = findViewById(R.id.btn_addtext_menu_font);
        btn_addText_menu_font.setOnClickListener(this);
        btn_addText_menu_textsize = findViewById(R.id.btn_addtext_menu_textsize);
        btn_addText_menu_textsize.setOnClickListener(this);
        btn_addText_menu_shadow = findViewById(R.id.btn_addtext_menu_shadow);
        btn_addText_menu_shadow.setOnClickListener(this);
        btn_main_quotes = findViewById(R.id.btn_main_quotes);
        btn_main_quotes.setOnClickListener(this);
        btn_main_imgbg = findViewById(R.id.btn_main_imgbg);
        btn_main_imgbg.setOnClickListener(this);
        btn_main_sticker = findViewById(R.id.btn_main_sticker);
        btn_main_sticker.setOnClickListener(this);
        btn_main_effect = findViewById(R.id.btn_main_effect);
        btn_main_effect.setOnClickListener(this);

        // linear_addtext is looked up twice, so ll_addText and linear_addtext refer to the same
        // panel; either name can be used to show or hide it.
        ll_addText = findViewById(R.id.linear_addtext);

        alignmentLayout = findViewById(R.id.linear_format_allignment);
        backgroundScrollView = findViewById(R.id.scrollView_imgbackground);
        scrollViewTextColor = findViewById(R.id.scrollView_text_color);
        scrollViewShadowColor = findViewById(R.id.scrollView_shadow_color);
        scrollViewFont = findViewById(R.id.scrollView_font);
        scrollViewFontEng = findViewById(R.id.scrollView_font_eng);
        shadowSeekbarLayout = findViewById(R.id.relative_shadow_seekbar);
        textSizeSeekbarLayout = findViewById(R.id.relative_textsize_seekbar);

        right_align = findViewById(R.id.right_align);
        left_align = findViewById(R.id.leftAlign);
        center_align = findViewById(R.id.center_align);
        bold = findViewById(R.id.bold);
        underline = findViewById(R.id.underline);

        // The save button also goes through onClick, where the storage permission check decides
        // whether saving runs.
        img_save = findViewById(R.id.btn_main_save);
        img_save.setOnClickListener(this);
        shadowSeekBar = findViewById(R.id.seekbar_shadowColor);
        textSizeSeekBar = findViewById(R.id.seekbar_textsize);
        // Touching the background image hides the controls of textView, once any text has been
        // touched, and of all stickers. Returning true marks the whole gesture as handled here, so
        // the image view keeps receiving the rest of that touch sequence.
        image_first.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                removeStickerBorders();
                if (textTouched) {
                    textView.setControlItemsHidden(true);
                }
                if (isstickerclicked) {
                    stickImage.setControlItemsHidden1(true);
                }
                return true;
            }
        });
        // Stores this activity in App's static img_effect field, so code holding App can reach
        // this instance.
        App.img_effect = this;
        // Each progress change becomes the shadow width and is applied together with the last
        // chosen shadowColor. A bar at 0 gives width 0, the same value each new text view starts
        // with.
        shadowSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                shadowWidth = progress;
                System.out.println(shadowWidth);
                textView.setShadowColor(shadowColor, shadowWidth);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        // Progress is used directly as the text size, for example 24 gives setTextSize(24). When
        // the drag ends, textSize, which already holds the last progress, is written back, so the
        // thumb stays where it was released.
        textSizeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                textSize = progress;
                System.out.println(progress);
                textView.setTextSize(textSize);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                seekBar.setProgress(textSize);
            }
        });

        // Horizontal list of gradient thumbnails, fed by backgroundIds through BackgroundAdapter.
        hl_gradiant = findViewById(R.id.hl_gradiant);

        background();
        BackgroundAdapter adp = new BackgroundAdapter(this, backgroundIds);
        hl_gradiant.setAdapter(adp);
        hl_gradiant.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped position indexes backgroundIds, for example position 2 decodes
                // grad_3. The decoded bitmap replaces main_bitmap, so the effect button works on
                // it afterwards.
                main_bitmap = BitmapFactory.decodeResource(context.getResources(), backgroundIds.get(position));
                // A transparent color leaves only the bitmap visible.
                setbgcolor(main_bitmap, Color.TRANSPARENT);
            }
        });
        english = findViewById(R.id.english);
        english.setOnClickListener(this);

        gujarati = findViewById(R.id.gujarati);
        gujarati.setOnClickListener(this);
        hindi = findViewById(R.id.hindi);
        hindi.setOnClickListener(this);
        gradiant = findViewById(R.id.gradiant);
        gradiant.setOnClickListener(this);
        normal = findViewById(R.id.normal);
        normal.setOnClickListener(this);
        bg = findViewById(R.id.bg);
        bg.setOnClickListener(this);
        gallery = findViewById(R.id.gallery);
        gallery.setOnClickListener(this);
    }

    /**
     * Dispatches on the clicked view's id. Background options swap between the image grid, the
     * gradient list and the color dialog. Language options start QuoteListViewActivity with
     * request code 10. The five text-menu buttons each toggle their own panel and close the other
     * text panels, so at most one panel group is open after such a click. The main bar buttons
     * switch between the quote, text, background, effect and sticker menus.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.normal:
                backgroundScrollView.setVisibility(View.VISIBLE);
                hl_gradiant.setVisibility(View.GONE);
                ll_addText.setVisibility(View.GONE);
                break;
            case R.id.btn_main_save:

                // Before API 23 the storage permission is granted at install, so the save runs
                // directly. From API 23 it runs only when the permission is already held.
                // Otherwise a request is made with MY_REQUEST_CODE and this click saves nothing; a
                // later tap, once the permission is granted, reaches the save branch.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            == PackageManager.PERMISSION_GRANTED) {
                        // Controls are hidden before create_Save_Image, so that whatever
                        // setControlItemsHidden hides is not drawn into rootLayout's bitmap.
                        removeBorder();
                        removeStickerBorders();
                        create_Save_Image();
                    } else {
                        if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                            requestPermissions(new String[]{
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE}, MY_REQUEST_CODE);
                        }
                    }
                } else {
                    removeBorder();
                    removeStickerBorders();
                    create_Save_Image();
                }
                break;
            // Glob.QurtLng is set before the quote list opens. The font button later reads it to
            // choose between the English font panel and the Hindi/Gujarati one. Each language
            // sends its own extra key and value ("name"=1, "Guj_name"=2, "Hindi_name"=3). The
            // chosen quote returns under request code 10.
            case R.id.english:
                Glob.QurtLng = Glob.English;
                Intent englishQuoteIntent = new Intent(getApplicationContext(), QuoteListViewActivity.class);
                englishQuoteIntent.putExtra("name", 1);
                startActivityForResult(englishQuoteIntent, 10);
                ll_addText.setVisibility(View.GONE);
                backgroundScrollView.setVisibility(View.GONE);
                break;
            case R.id.gujarati:
                Glob.QurtLng = Glob.Gujarati;
                Intent gujaratiQuoteIntent = new Intent(getApplicationContext(), QuoteListViewActivity.class);
                gujaratiQuoteIntent.putExtra("Guj_name", 2);
                startActivityForResult(gujaratiQuoteIntent, 10);
                ll_addText.setVisibility(View.GONE);
                backgroundScrollView.setVisibility(View.GONE);
                break;
            case R.id.hindi:
                Glob.QurtLng = Glob.Hindi;
                Intent hindiQuoteIntent = new Intent(getApplicationContext(), QuoteListViewActivity.class);
                hindiQuoteIntent.putExtra("Hindi_name", 3);
                startActivityForResult(hindiQuoteIntent, 10);
                backgroundScrollView.setVisibility(View.GONE);
                ll_addText.setVisibility(View.GONE);
                break;
            // selectedBackground 0 marks the gallery choice. The picked image comes back under
            // IMG_RESULT and is then sent to the crop screen before it replaces main_bitmap.
            case R.id.gallery:
                selectedBackground = 0;
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(intent, IMG_RESULT);
                backgroundScrollView.setVisibility(View.GONE);
                hl_gradiant.setVisibility(View.GONE);
                ll_addText.setVisibility(View.GONE);
                break;
            case R.id.gradiant:
                hl_gradiant.setVisibility(View.VISIBLE);
                backgroundScrollView.setVisibility(View.GONE);
                ll_addText.setVisibility(View.GONE);
                break;
            // Opens the color picker. Its OK button clears main_bitmap and paints the chosen color
            // behind image_first.
            case R.id.bg:
                colordailog();
                backgroundScrollView.setVisibility(View.GONE);
                hl_gradiant.setVisibility(View.GONE);
                ll_addText.setVisibility(View.GONE);
                break;
            // Same toggle pattern as the other text-menu buttons: flip this panel between GONE and
            // VISIBLE, then force every other text panel to GONE.
            case R.id.btn_addtext_menu_textsize:
                if (textSizeSeekbarLayout.getVisibility() == View.GONE)
                    textSizeSeekbarLayout.setVisibility(View.VISIBLE);
                else
                    textSizeSeekbarLayout.setVisibility(View.GONE);
                alignmentLayout.setVisibility(View.GONE);
                scrollViewTextColor.setVisibility(View.GONE);
                scrollViewShadowColor.setVisibility(View.GONE);
                scrollViewFont.setVisibility(View.GONE);
                scrollViewFontEng.setVisibility(View.GONE);
                shadowSeekbarLayout.setVisibility(View.GONE);
                break;
            case R.id.btn_addtext_menu_font:
                // The English list uses scrollViewFontEng and Hindi or Gujarati use
                // scrollViewFont. For any other value of QurtLng no font panel opens, and the
                // click only closes the other panels.
                if (Glob.QurtLng.equals(Glob.English)) {
                    if (scrollViewFontEng.getVisibility() == View.GONE) {
                        scrollViewFontEng.setVisibility(View.VISIBLE);
                    } else {
                        scrollViewFontEng.setVisibility(View.GONE);
                    }
                } else if (Glob.QurtLng.equals(Glob.Hindi) || Glob.QurtLng.equals(Glob.Gujarati)) {
                    if (scrollViewFont.getVisibility() == View.GONE)
                        scrollViewFont.setVisibility(View.VISIBLE);
                    else
                        scrollViewFont.setVisibility(View.GONE);
                }

                alignmentLayout.setVisibility(View.GONE);
                scrollViewTextColor.setVisibility(View.GONE);
                scrollViewShadowColor.setVisibility(View.GONE);
                shadowSeekbarLayout.setVisibility(View.GONE);
                textSizeSeekbarLayout.setVisibility(View.GONE);
                break;
            case R.id.btn_addtext_menu_format:
                if (alignmentLayout.getVisibility() == View.GONE)
                    alignmentLayout.setVisibility(View.VISIBLE);
                else
                    alignmentLayout.setVisibility(View.GONE);
                scrollViewTextColor.setVisibility(View.GONE);
                scrollViewShadowColor.setVisibility(View.GONE);
                scrollViewFont.setVisibility(View.GONE);
                scrollViewFontEng.setVisibility(View.GONE);
                shadowSeekbarLayout.setVisibility(View.GONE);
                textSizeSeekbarLayout.setVisibility(View.GONE);
                break;
            case R.id.btn_addtext_menu_color:
                if (scrollViewTextColor.getVisibility() == View.GONE)
                    scrollViewTextColor.setVisibility(View.VISIBLE);
                else
                    scrollViewTextColor.setVisibility(View.GONE);
                alignmentLayout.setVisibility(View.GONE);
                scrollViewShadowColor.setVisibility(View.GONE);
                scrollViewFont.setVisibility(View.GONE);
                scrollViewFontEng.setVisibility(View.GONE);
                shadowSeekbarLayout.setVisibility(View.GONE);
                textSizeSeekbarLayout.setVisibility(View.GONE);
                break;
            case R.id.btn_addtext_menu_shadow:
                // Shadow color and shadow width open together only when both are hidden. If either
                // one is visible, a click hides both, so they never stay split.
                if (scrollViewShadowColor.getVisibility() == View.GONE && shadowSeekbarLayout.getVisibility() == View.GONE) {
                    scrollViewShadowColor.setVisibility(View.VISIBLE);
                    shadowSeekbarLayout.setVisibility(View.VISIBLE);
                } else {
                    scrollViewShadowColor.setVisibility(View.GONE);
                    shadowSeekbarLayout.setVisibility(View.GONE);
                }
                alignmentLayout.setVisibility(View.GONE);
                scrollViewTextColor.setVisibility(View.GONE);
                scrollViewFont.setVisibility(View.GONE);
                scrollViewFontEng.setVisibility(View.GONE);
                textSizeSeekbarLayout.setVisibility(View.GONE);
                break;
            case R.id.btn_main_quotes:
                // quotesOpened is set when the quote panel opens, not when a quote is actually
                // added. The add-text and sticker buttons check it.
                quotesOpened = true;
                hideTextPanels();
                removeBorder();
                removeStickerBorders();
                ll_addText.setVisibility(View.GONE);

                backgroundScrollView.setVisibility(View.GONE);
                quote_lan.setVisibility(View.VISIBLE);
                backg_menu.setVisibility(View.GONE);
                backgroundScrollView.setVisibility(View.GONE);
                hl_gradiant.setVisibility(View.GONE);
                break;

            // Text editing panels only open once the quote menu has been opened; before that a
            // toast asks for a quote.
            case R.id.btn_main_addText:
                if (quotesOpened) {
                    hideTextPanels();
                    removeBorder();
                    removeStickerBorders();
                    linear_addtext.setVisibility(View.VISIBLE);
                    backgroundScrollView.setVisibility(View.GONE);
                    quote_lan.setVisibility(View.GONE);
                    backg_menu.setVisibility(View.GONE);
                    backgroundScrollView.setVisibility(View.GONE);
                    hl_gradiant.setVisibility(View.GONE);
                } else {
                    Toast.makeText(this, "Please Select First Quotes", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.btn_main_imgbg:
                hideTextPanels();
                removeBorder();
                removeStickerBorders();
                backg_menu.setVisibility(View.VISIBLE);
                ll_addText.setVisibility(View.GONE);
                quote_lan.setVisibility(View.GONE);
                break;
            // Closes every panel, then starts the effect screen with request code 101, but only if
            // main_bitmap is set. After the color dialog main_bitmap is null, so the toast appears
            // instead.
            case R.id.btn_main_effect:
                removeBorder();
                hideTextPanels();
                removeStickerBorders();
                ll_addText.setVisibility(View.GONE);
                backgroundScrollView.setVisibility(View.GONE);
                quote_lan.setVisibility(View.GONE);
                backg_menu.setVisibility(View.GONE);
                backgroundScrollView.setVisibility(View.GONE);
                hl_gradiant.setVisibility(View.GONE);

                if (main_bitmap == null) {
                    Toast.makeText(ImageEdit.this, "Select Fancy or Gradiant Background for Apply Effect", Toast.LENGTH_LONG).show();
                } else {
                    Intent effectIntent = new Intent(ImageEdit.this, ImageEditorActivity.class);
                    startActivityForResult(effectIntent, 101);
                }

                break;
            // Stickers also require quotesOpened. The picker returns its choice under
            // MY_REQUEST_CODE and RESULT_OK, and onActivityResult turns it into a new sticker
            // view.
            case R.id.btn_main_sticker:
                if (quotesOpened) {
                    removeBorder();
                    removeStickerBorders();
                    Intent stickerIntent = new Intent(ImageEdit.this, PickSticker.class);
                    startActivityForResult(stickerIntent, MY_REQUEST_CODE);
                } else {
                    Toast.makeText(this, "Please Select First Quotes", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * Builds and shows the color picker dialog: a flower wheel of density 12, with a hex edit
     * field, starting at currentBackgroundColor. Live selection does nothing; only OK changes the
     * background, and cancel leaves it as it was.
     */
    private void colordailog() {

        ColorPickerDialogBuilder
                .with(this)
                .initialColor(currentBackgroundColor)

                .wheelType(ColorPickerView.WHEEL_TYPE.FLOWER)
                .density(12)
                .setOnColorSelectedListener(new OnColorSelectedListener() {
                    @Override
                    public void onColorSelected(int selectedColor) {

                    }
                })
                .setPositiveButton("ok", new ColorPickerClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors) {
                        // main_bitmap is cleared first so setbgcolor shows no bitmap and the
                        // chosen color fills image_first alone. A null main_bitmap also makes the
                        // effect button refuse afterwards.
                        main_bitmap = null;
                        setbgcolor(main_bitmap, selectedColor);
                        StringBuilder allColorsString = null;
                        if (allColors != null)
                            for (Integer color1 : allColors) {
                                if (color1 == null)
                                    continue;
                                if (allColorsString == null)
                                    allColorsString = new StringBuilder("Color List:");
                                allColorsString.append("\r\n#" + Integer.toHexString(color1).toUpperCase());
                            }
                    }
                })
                .setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .showColorEdit(true)
                .setColorEditTextColor(getResources().getColor(R.color.colorPrimary))
                .build()
                .show();
    }

    /**
     * An ImageView draws its background under its image, so the two arguments combine. A null
     * bitmap leaves only the color, and a bitmap with TRANSPARENT leaves only the bitmap.
     */
    public void setbgcolor(Bitmap bitmap, int bg) {
        image_first.setImageBitmap(bitmap);
        image_first.setBackgroundColor(bg);
    }

    /**
     * Unlike the text view touch listener, which hides the controls of all text views, this hides
     * only the current textView's controls. It does so only after some text has been touched, and
     * also hides stickImage's when flagged.
     */
    private void removeBorder() {
        if (textTouched) {
            textView.setControlItemsHidden(true);
        }
        if (isstickerclicked) {
            stickImage.setControlItemsHidden1(true);
        }
    }

    /**
     * Takes the clicked view and acts on textView according to its id. The three alignment ids map
     * to LEFT, CENTER_HORIZONTAL and RIGHT gravity; bold and underline call the view's own
     * toggling methods. Any other id does nothing.
     */
    public void click_format_allignment(View view) {
        switch (view.getId()) {
            case R.id.leftAlign:
                textView.setText_Allignment(Gravity.LEFT);
                break;
            case R.id.center_align:
                textView.setText_Allignment(Gravity.CENTER_HORIZONTAL);
                break;
            case R.id.right_align:
                textView.setText_Allignment(Gravity.RIGHT);
                break;
            case R.id.bold:
                textView.setFontType();
                break;
            case R.id.underline:
                textView.setUnderline();
                break;
        }
    }

    /**
     * Each of the twenty image ids sets selectedBackground to its number and decodes the drawable
     * with the same number, for example back7 gives 7 and img_7. It then shows that bitmap with a
     * transparent background. An id outside the list changes nothing.
     */
    public void setBackgroundImage(View view) {
        switch (view.getId()) {
            case R.id.back1:
                selectedBackground = 1;
                main_bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.img_1);
                setbgcolor(main_bitmap, Color.TRANSPARENT);
                break;
            case R.id.back2:
                selectedBackground = 2;
                main_bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.img_2);
                setbgcolor(main_bitmap, Color.TRANSPARENT);
                break;
            case R.id.back3:
                selectedBackground = 3;
                main_bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.img_3);
                setbgcolor(main_bitmap, Color.TRANSPARENT);
                break;
            case R.id.back4:
                selectedBackground = 4;
                main_bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.img_4);
                setbgcolor(main_bitmap, Color.TRANSPARENT);
                break;
            case R.id.back5:
                selectedBackground = 5;
                main_bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.img_5);
                setbgcolor(main_bitmap, Color.TRANSPARENT);
                break;
            case R.id.back6:
                selectedBackground = 6;
                main_bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.img_6);
                setbgcolor(main_bitmap, Color.TRANSPARENT);
                break;
            case R.id.back7:
                selectedBackground = 7;
                main_bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.img_7);
                setbgcolor(main_bitmap, Color.TRANSPARENT);
                break;
            case R.id.back8:
                selectedBackground = 8;
                main_bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.img_8);
                setbgcolor(main_bitmap, Color.TRANSPARENT);
                break;
            case R.id.back9:
                selectedBackground = 9;
                main_bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.img_9);
                setbgcolor(main_bitmap, Color.TRANSPARENT);
                break;
            case R.id.back10:
                selectedBackground = 10;
                main_bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.img_10);
                setbgcolor(main_bitmap, Color.TRANSPARENT);
                break;
            case R.id.back11:
                selectedBackground = 11;
                main_bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.img_11);
                setbgcolor(main_bitmap, Color.TRANSPARENT);
                break;
            case R.id.back12:
                selectedBackground = 12;
                main_bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.img_12);
                setbgcolor(main_bitmap, Color.TRANSPARENT);
                break;
            case R.id.back13:
                selectedBackground = 13;
                main_bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.img_13);
                setbgcolor(main_bitmap, Color.TRANSPARENT);
                break;
            case R.id.back14:
                selectedBackground = 14;
                main_bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.img_14);
                setbgcolor(main_bitmap, Color.TRANSPARENT);
                break;
            case R.id.back15:
                selectedBackground = 15;
                main_bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.img_15);
                setbgcolor(main_bitmap, Color.TRANSPARENT);
                break;
            case R.id.back16:
                selectedBackground = 16;
                main_bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.img_16);
                setbgcolor(main_bitmap, Color.TRANSPARENT);
                break;
            case R.id.back17:
                selectedBackground = 17;
                main_bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.img_17);
                setbgcolor(main_bitmap, Color.TRANSPARENT);
                break;
            case R.id.back18:
                selectedBackground = 18;
                main_bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.img_18);
                setbgcolor(main_bitmap, Color.TRANSPARENT);
                break;
            case R.id.back19:
                selectedBackground = 19;
                main_bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.img_19);
                setbgcolor(main_bitmap, Color.TRANSPARENT);
                break;
            case R.id.back20:
                selectedBackground = 20;
                main_bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.img_20);
                setbgcolor(main_bitmap, Color.TRANSPARENT);
                break;
        }
    }

    /**
     * Maps each swatch id to an opaque color. parseColor on a "#RRGGBB" string fills the alpha
     * byte with FF, so "#ff0000" becomes 0xFFFF0000. When no text view exists yet the click is
     * ignored; an unknown id also changes nothing.
     */
    public void applycolor(View view) {
        if (textView != null) {
            switch (view.getId()) {
                case R.id.color_black:
                    textView.setTextColor(Color.parseColor("#000000"));
                    break;
                case R.id.color_white:
                    textView.setTextColor(Color.parseColor("#FFFFFF"));
                    break;
                case R.id.color1_indian_red:
                    textView.setTextColor(Color.parseColor("#b0171f"));
                    break;
                case R.id.color2:
                    textView.setTextColor(Color.parseColor("#ffff00"));
                    break;
                case R.id.color3:
                    textView.setTextColor(Color.parseColor("#ff0000"));
                    break;
                case R.id.color4:
                    textView.setTextColor(Color.parseColor("#00ffff"));
                    break;
                case R.id.color5:
                    textView.setTextColor(Color.parseColor("#0000ff"));
                    break;
                case R.id.color6:
                    textView.setTextColor(Color.parseColor("#ff00ff"));
                    break;
                case R.id.color7:
                    textView.setTextColor(Color.parseColor("#8e388e"));
                    break;
                case R.id.color8:
                    textView.setTextColor(Color.parseColor("#7171c6"));
                    break;
                case R.id.color9:
                    textView.setTextColor(Color.parseColor("#8e8e38"));
                    break;
                case R.id.color10:
                    textView.setTextColor(Color.parseColor("#c67171"));
                    break;
                case R.id.color11:
                    textView.setTextColor(Color.parseColor("#ffa500"));
                    break;
                case R.id.color12:
                    textView.setTextColor(Color.parseColor("#2e9f83"));
                    break;
                case R.id.color13:
                    textView.setTextColor(Color.parseColor("#666633"));
                    break;

                case R.id.color14:
                    textView.setTextColor(Color.parseColor("#ffcc66"));
                    break;
                case R.id.color15:
                    textView.setTextColor(Color.parseColor("#006699"));
                    break;
                case R.id.color17:
                    textView.setTextColor(Color.parseColor("#f58996"));

                    break;
                case R.id.color18:
                    textView.setTextColor(Color.parseColor("#900c3e"));
                    break;
                case R.id.color19:
                    textView.setTextColor(Color.parseColor("#00FF00"));
                    break;
                case R.id.color20:
                    textView.setTextColor(Color.parseColor("#00FFFF"));
                    break;
                case R.id.color21:
                    textView.setTextColor(Color.parseColor("#008080"));
                    break;
                case R.id.color22:
                    textView.setTextColor(Color.parseColor("#000080"));
                    break;
                case R.id.color23:
                    textView.setTextColor(Color.parseColor("#A52A2A"));
                    break;
                case R.id.color24:
                    textView.setTextColor(Color.parseColor("#FFFFCC"));
                    break;
                case R.id.color25:
                    textView.setTextColor(Color.parseColor("#835C3B"));
                    break;
                case R.id.color26:
                    textView.setTextColor(Color.parseColor("#008000"));
                    break;
                case R.id.color27:
                    textView.setTextColor(Color.parseColor("#FFA500"));
                    break;
                case R.id.color28:
                    textView.setTextColor(Color.parseColor("#808080"));
                    break;
                case R.id.color29:
                    textView.setTextColor(Color.parseColor("#FFC0CB"));
                    break;
                case R.id.color30:
                    textView.setTextColor(Color.parseColor("#F0E68C"));
                    break;
                case R.id.color31:
                    textView.setTextColor(Color.parseColor("#808000"));
                    break;
            }
        }
    }

    /**
     * Public entry point that opens the same text dialog a double tap opens.
     */
    public void showTextForEdit() {
        showDialog();
    }

    /**
     * Font choices for the Hindi/Gujarati panel. Each tap loads a new Typeface from the assets
     * folder and applies it to textView. Unlike applycolor there is no null check here, so it
     * relies on a quote text view already existing.
     */
    public void applyFonts(View view) {
        switch (view.getId()) {
            case R.id.font1_alzer:
                textView.setFontTypeFace(Typeface.createFromAsset(getAssets(), "fonts/AGRA.TTF"));

                break;
            case R.id.font2_arialbd:
                textView.setFontTypeFace(Typeface.createFromAsset(getAssets(), "fonts/ARJUN.TTF"));

                break;
            case R.id.font3_arizonia_regular:
                textView.setFontTypeFace(Typeface.createFromAsset(getAssets(), "fonts/Kruti_Dev_040_Wide.ttf"));

                break;
            case R.id.font4_bernhc:
                textView.setFontTypeFace(Typeface.createFromAsset(getAssets(), "fonts/Kruti_Dev_060_Thin.ttf"));

                break;
            case R.id.font8_forte:
                textView.setFontTypeFace(Typeface.createFromAsset(getAssets(), "fonts/Kruti_Dev_090__Bold.ttf"));

                break;
            case R.id.font9_harangton:
                textView.setFontTypeFace(Typeface.createFromAsset(getAssets(), "fonts/Kruti_Dev_090_Italic.ttf"));

                break;
            case R.id.font10_magnet:
                textView.setFontTypeFace(Typeface.createFromAsset(getAssets(), "fonts/Kruti_Dev_090_Wide.ttf"));

                break;
            case R.id.font11_misteral:
                textView.setFontTypeFace(Typeface.createFromAsset(getAssets(), "fonts/Kruti_Dev_100.ttf"));

                break;
            case R.id.font12_rage:
                textView.setFontTypeFace(Typeface.createFromAsset(getAssets(), "fonts/Kruti_Dev_100_Condensed.ttf"));

                break;
            case R.id.font13_showng:
                textView.setFontTypeFace(Typeface.createFromAsset(getAssets(), "fonts/Kruti_Dev_120_Condensed.ttf"));

                break;

        }
    }

    /**
     * English counterpart of applyFonts, fed by the scrollViewFontEng panel. It follows the same
     * per-tap asset loading and acts on textView.
     */
    public void apply_EngFonts(View view) {
        switch (view.getId()) {
            case R.id.font1_alzer_1:
                textView.setFontTypeFace(Typeface.createFromAsset(getAssets(), "fonts/ALGER.TTF"));

                break;
            case R.id.font2_arialbd2:
                textView.setFontTypeFace(Typeface.createFromAsset(getAssets(), "fonts/arialbd.ttf"));

                break;
            case R.id.font3_arizonia_regular3:
                textView.setFontTypeFace(Typeface.createFromAsset(getAssets(), "fonts/arizonia_regular_0.ttf"));

                break;

            case R.id.font4_bernhc4:
                textView.setFontTypeFace(Typeface.createFromAsset(getAssets(), "fonts/bernhc.TTF"));

                break;
            case R.id.font8_forte8:
                textView.setFontTypeFace(Typeface.createFromAsset(getAssets(), "fonts/forte.TTF"));

                break;
            case R.id.font9_harangton9:
                textView.setFontTypeFace(Typeface.createFromAsset(getAssets(), "fonts/harangton.TTF"));

                break;
            case R.id.font10_magnet10:
                textView.setFontTypeFace(Typeface.createFromAsset(getAssets(), "fonts/magnet.TTF"));

                break;
            case R.id.font11_misteral11:
                textView.setFontTypeFace(Typeface.createFromAsset(getAssets(), "fonts/misteral.TTF"));

                break;
            case R.id.font12_rage12:
                textView.setFontTypeFace(Typeface.createFromAsset(getAssets(), "fonts/rage.TTF"));

                break;
            case R.id.font13_showng13:
                textView.setFontTypeFace(Typeface.createFromAsset(getAssets(), "fonts/showg.TTF"));

                break;

        }
    }

    /**
     * Each swatch stores its color in shadowColor. The current shadowWidth is reapplied with it,
     * so a width chosen earlier on the seek bar is kept. An unmatched id still reapplies the
     * previous color and width.
     */
    public void applyShadowColor(View view) {
        switch (view.getId()) {
            case R.id.shadow_color1:
                shadowColor = Color.parseColor("#019002");
                break;
            case R.id.shadow_color2:
                shadowColor = Color.parseColor("#0073CF");
                break;
            case R.id.shadow_color3:
                shadowColor = Color.parseColor("#008A8A");
                break;
            case R.id.shadow_color4:
                shadowColor = Color.parseColor("#000000");
                break;
            case R.id.shadow_color5:
                shadowColor = Color.parseColor("#FFF600");
                break;
            case R.id.shadow_color6:
                shadowColor = Color.parseColor("#414042");
                break;
            case R.id.shadow_color7:
                shadowColor = Color.parseColor("#6D6E71");
                break;
            case R.id.shadow_color8:
                shadowColor = Color.parseColor("#BCBEC0");
                break;
            case R.id.shadow_color9:
                shadowColor = Color.parseColor("#D5006C");
                break;
            case R.id.shadow_color10:
                shadowColor = Color.parseColor("#BE1E2D");
                break;
        }
        textView.setShadowColor(shadowColor, shadowWidth);
    }

    /**
     * Two independent checks run first: 101 for the effect screen and 10 for a quote. Then one
     * chain handles the crop result, RESULT_IMG or the sticker picker, in that order. The
     * IMG_RESULT check sits between them on its own, so a gallery pick is handled separately and
     * then comes back later as a crop result.
     */
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Shows main_bitmap again after the effect screen, whatever result code it returned, so
        // any change the effect screen made to the static bitmap becomes visible.
        if (requestCode == 101) {
            image_first.setImageBitmap(main_bitmap);
        }

        // With no data, for example when the list closes without a result, nothing is added. Each
        // quote that does return creates a new view, and earlier quote views stay in rootLayout.
        if (requestCode == 10) {
            if (data != null) {
                final String resultData = data.getStringExtra("categoryData");
                quote_lan.setVisibility(View.GONE);
                ll_addText.setVisibility(View.VISIBLE);
                System.out.println("Text to show:::::::::" + resultData);

                // New quotes start at size 12, black, with a white shadow of width 0, so no shadow
                // is visible until the width seek bar moves.
                final StickerTextView myTextView = new StickerTextView(getApplicationContext());
                myTextView.setText(resultData);
                myTextView.setTextSize(12f);
                myTextView.setShadowColor(Color.WHITE, 0);
                myTextView.setTextColor(Color.BLACK);
                // The shadow state is read back from the new view so the seek bar and
                // applyShadowColor start from that view's values, not from the previous text
                // view's. textView is the new view first, as the seek bar's listener styles it.
                shadowColor = myTextView.getShadowColor();
                shadowWidth = myTextView.getShadowWidth();
                textView = myTextView;
                shadowSeekBar.setProgress(shadowWidth);
                // Added after all existing children, so the new quote is drawn on top. It gets its
                // own touch listener, and therefore its own gesture detector.
                rootLayout.addView(myTextView);
                myTextView.setOnTouchListener(new TextViewOnTouchListener());
            }
        }

        // Sends the picked image to the crop screen with guidelines shown and the ratio fixed at
        // 600:600, which is square. Its result returns under CROP_IMAGE_ACTIVITY_REQUEST_CODE.
        if (requestCode == IMG_RESULT && resultCode == RESULT_OK) {

            CropImage.activity(data.getData())
                    .setGuidelines(CropImageView.Guidelines.ON)
                    .setScaleType(CropImageView.ScaleType.CENTER_INSIDE)
                    .setAspectRatio(600, 600)
                    .setFixAspectRatio(true)
                    .start(this);
        }
        // The crop result comes back under the crop screen's request code. If decoding fails,
        // main_bitmap keeps its previous value and is shown again.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == RESULT_OK) {
                Uri resultUri = result.getUri();
                try {
                    main_bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), resultUri);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                image_first.setImageBitmap(main_bitmap);

            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                Exception error = result.getError();
            }
        } else if (requestCode == RESULT_IMG && data != null) {
            // The URI is shown directly and stretched to fill the view with FIT_XY. main_bitmap is
            // not updated here, so the effect button and the 101 result still use the previous
            // bitmap.
            imageUri = Uri.parse(data.getStringExtra("Image"));
            image_first.setImageURI(imageUri);
            image_first.setScaleType(ImageView.ScaleType.FIT_XY);
            selectedBackground = 19;
            effectUri = imageUri;
        } else if (requestCode == MY_REQUEST_CODE && resultCode == RESULT_OK) {
            // Bundle.getInt gives 0 for a missing key, so absent extras mean position 0 of
            // category 0, and category 0 matches no case in GetCategory.
            Bundle extras = data.getExtras();
            imagepick = extras.getInt("pickimage");
            selectedGrid = extras.getInt("selectedGrid");
            // GetCategory leaves its result in stylishBitmap, which is the field addSticker
            // receives. For example, category 7 with position 0 gives text_1.
            GetCategory(imagepick, selectedGrid);
            addSticker(stylishBitmap);
        }
    }

    /**
     * This places a new sticker view on the root layout with a positive random id. The id is
     * recorded so removeStickerBorders can find the sticker later.
     */
    public void addSticker(Bitmap bitmap) {
        // Built with this activity's context and the shared onTouchSticker callback, so a touch on
        // any sticker first clears the controls of every listed sticker.
        final StickerImageView1 stickerView = new StickerImageView1(this, onTouchSticker);
        stickerView.setImageBitmap(bitmap);
        Random random = new Random();

        // nextInt() can return any int, including 0 and negatives. The result is not checked
        // against ids already in stickerViewIds, so two stickers can share an id. When they do,
        // removeStickerBorders's findViewById only reaches the first one.
        view_id = random.nextInt();
        // Negation turns -7 into 7. Integer.MIN_VALUE is the one input that stays negative,
        // because its negation overflows back to itself.
        if (view_id < 0)
            view_id = -view_id;

        stickerView.setId(view_id);
        // This list is the only record of the sticker views. removeStickerBorders walks it to hide
        // every sticker's controls, so each sticker added to the layout must also be listed here.
        stickerViewIds.add(view_id);

        // A click on the sticker makes its own controls visible again after other taps have hidden
        // them.
        stickerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                stickerView.setControlItemsHidden(false);

            }
        });
        // The sticker is added after all existing children, so it is drawn above earlier stickers
        // and quote texts.
        rootLayout.addView(stickerView);

    }

    /**
     * Hides the controls of every sticker listed in stickerViewIds. findViewById searches
     * rootLayout and its descendants. An id that is no longer found gives null, and null fails the
     * instanceof test, so the loop skips it instead of failing.
     */
    private void removeStickerBorders() {
        for (int i = 0; i < stickerViewIds.size(); i++) {
            View layout = rootLayout.findViewById(stickerViewIds.get(i));
            if (layout instanceof StickerImageView1) {
                ((StickerImageView1) layout).setControlItemsHidden(true);
            }
        }
    }

    /**
     * One instance is created per quote text view. Each keeps its own GestureDetector, so the two
     * taps of a double tap are counted on the same view. Every touch event makes the touched view
     * the current textView, closes the background grid, hides the controls of the other text views
     * and shows this one's.
     */
    class TextViewOnTouchListener implements View.OnTouchListener {

        private GestureDetector gestureDetector = new GestureDetector(getApplicationContext(), new OnGestureDetector());

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            textTouched = true;
            gestureDetector.onTouchEvent(event);
            textView = (StickerTextView) v;
            backgroundScrollView.setVisibility(View.GONE);
            // The loop starts at index 1, so child 0 of the root layout is never treated as a
            // text view.
            for (int i = 1; i < rootLayout.getChildCount(); i++) {
                if (rootLayout.getChildAt(i) instanceof StickerTextView)
                    ((StickerTextView) rootLayout.getChildAt(i)).setControlItemsHidden(true);
            }
            textView.setControlItemsHidden(false);
            // getAction keeps the pointer index bits, so a second finger's events do not match
            // these cases and fall to default.
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // getX and getY are relative to the touched view, so this is where inside the
                    // text the finger landed. The short scale animation gives feedback on the
                    // press.
                    touchDownX = event.getX();
                    touchDownY = event.getY();
                    scaleView(textView, 1.2f, 1f);
                    break;
                case MotionEvent.ACTION_UP:
                    break;
                case MotionEvent.ACTION_MOVE:
                    // rootLayout is a FrameLayout, so its children carry FrameLayout.LayoutParams
                    // with margins that set their position.
                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) v.getLayoutParams();
                    // The new margin is the old margin plus the finger's offset from the press
                    // point. For example, leftMargin 40, press at x=10 and a move to x=25 give 55.
                    // Because x is relative to the view, once the view moves by 15 the finger
                    // reads 10 again, so touchDownX never needs updating.
                    params.leftMargin = (int) (event.getX() - touchDownX + params.leftMargin);
                    params.topMargin = (int) (event.getY() - touchDownY + params.topMargin);
                    v.setLayoutParams(params);
                    break;
                default:
                    break;

            }
            // Returning true claims the whole gesture, so this view keeps receiving the MOVE and
            // UP events that drag it.
            return true;
        }

        /**
         * The detector is fed before textView is set to v, but the earlier events of the same
         * double tap have already pointed textView at this view. The dialog therefore edits the
         * view that was double-tapped.
         */
        class OnGestureDetector extends GestureDetector.SimpleOnGestureListener {

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                System.out.println("onDoubleTap");
                showDialog();
                return super.onDoubleTap(e);
            }

        }
    }

    /**
     * Closes the seven panels that the text-menu buttons toggle, so switching to another main menu
     * leaves none of them open.
     */
    private void hideTextPanels() {
        alignmentLayout.setVisibility(View.GONE);
        scrollViewTextColor.setVisibility(View.GONE);
        scrollViewShadowColor.setVisibility(View.GONE);
        scrollViewFont.setVisibility(View.GONE);
        scrollViewFontEng.setVisibility(View.GONE);
        shadowSeekbarLayout.setVisibility(View.GONE);
        textSizeSeekbarLayout.setVisibility(View.GONE);

    }

    /**
     * The text view is handed over through DialogActivity's static updatedTextview field before
     * the screen starts, so the dialog works on the current textView directly. The result uses
     * request code 1, the same value as IMG_RESULT.
     */
    public void showDialog() {
        Intent intent = new Intent(ImageEdit.this, DialogActivity.class);
        DialogActivity.updatedTextview = textView;
        startActivityForResult(intent, 1);
    }

    /**
     * Scales the view from startScale to endScale on both axes. The pivot (0, 1) relative to the
     * view is its bottom-left corner, which stays fixed while the view shrinks. Called with 1.2
     * and 1, the text appears 20% larger and settles back to normal size in 50 ms.
     */
    public void scaleView(View v, float startScale, float endScale) {
        Animation anim = new ScaleAnimation(
                startScale, endScale, // Start and end values for the X axis scaling
                startScale, endScale, // Start and end values for the Y axis scaling
                Animation.RELATIVE_TO_SELF, 0f, // Pivot point of X scaling
                Animation.RELATIVE_TO_SELF, 1f); // Pivot point of Y scaling
        anim.setFillAfter(true); // Needed to keep the result of the animation
        anim.setDuration(50);
        v.startAnimation(anim);
    }

    /**
     * Maps a category number to its method: 1 Expression, 2 LetterMagic, 3 LipStyle, 4 Love, 5
     * MadFace, 6 StarEmoji, 7 StylishText, 8 Magic. Any other number leaves categoryBitmap as it
     * was.
     */
    public Bitmap GetCategory(int position, int catID) {
        switch (catID) {
            case 1:
                categoryBitmap = Expression(position);
                break;
            case 2:
                categoryBitmap = LetterMagic(position);
                break;
            case 3:
                categoryBitmap = LipStyle(position);
                break;
            case 4:
                categoryBitmap = Love(position);
                break;
            case 5:
                categoryBitmap = MadFace(position);
                break;
            case 6:
                categoryBitmap = StarEmoji(position);
                break;
            case 7:
                categoryBitmap = StylishText(position);
                break;
            case 8:
                categoryBitmap = Magic(position);
                break;

        }
        return categoryBitmap;
    }

    /**
     * Positions 0 to 20 decode text_1 to text_21, so the drawable number is the position plus one.
     * Each call decodes a new bitmap from resources, and a position outside the range returns the
     * previous stylishBitmap.
     */
    private Bitmap StylishText(int position) {
        switch (position) {
            case 0:
                stylishBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.text_1);
                break;
            case 1:
                stylishBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.text_2);
                break;
            case 2:
                stylishBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.text_3);
                break;
            case 3:
                stylishBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.text_4);
                break;
            case 4:
                stylishBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.text_5);
                break;
            case 5:
                stylishBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.text_6);
                break;
            case 6:
                stylishBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.text_7);
                break;
            case 7:
                stylishBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.text_8);
                break;
            case 8:
                stylishBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.text_9);
                break;
            case 9:
                stylishBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.text_10);
                break;
            case 10:
                stylishBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.text_11);
                break;
            case 11:
                stylishBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.text_12);
                break;
            case 12:
                stylishBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.text_13);
                break;
            case 13:
                stylishBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.text_14);
                break;
            case 14:
                stylishBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.text_15);
                break;
            case 15:
                stylishBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.text_16);
                break;
            case 16:
                stylishBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.text_17);
                break;
            case 17:
                stylishBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.text_18);
                break;
            case 18:
                stylishBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.text_19);
                break;
            case 19:
                stylishBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.text_20);
                break;
            case 20:
                stylishBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.text_21);
                break;
        }
        return stylishBitmap;
    }

    /**
     * Positions 0 to 9 decode star_1 to star_10; other positions return the previous
     * stylishBitmap.
     */
    private Bitmap StarEmoji(int position) {
        switch (position) {
            case 0:
                stylishBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.star_1);
                break;
            case 1:
                stylishBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.star_2);
                break;
            case 2:
                stylishBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.star_3);
                break;
            case 3:
                stylishBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.star_4);
                break;
            case 4:
                stylishBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.star_5);
                break;
            case 5:
                stylishBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.star_6);
                break;
            case 6:
                stylishBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.star_7);
                break;
            case 7:
                stylishBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.star_8);
                break;
            case 8:
                stylishBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.star_9);
                break;
            case 9:
                stylishBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.star_10);
                break;
        }
        return stylishBitmap;
    }

    /**
     * Accepts positions 0 to 31 and decodes one of the ventage drawables for each. Other positions
     * return the previous stylishBitmap.
     */
    private Bitmap MadFace(int position) {
        switch (position) {
            case 0:
                stylishBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ventage_1);
                break;
            case 1:
                stylishBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ventage_2);
                break;
            case 2:
                stylishBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ventage_3);
                break;
            case 3:
                stylishBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ventage_4);
                break;
            case 4:
                stylishBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ventage_5);
                break;
            case 5:
                stylishBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ventage_6);
                break;
            case 6:
                stylishBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ventage_7);
                break;
            case 7:
                stylishBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ventage_8);
                break;
            case 8:
                stylishBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ventage_9);
                break;
            case 9:
                stylishBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ventage_10);
                break;
            case 10:
                stylishBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ventage_11);
                break;
            case 11:
                stylishBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ventage_11);
                break;
            case 12:
                stylishBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ventage_12);
                break;
            case 13:
                stylishBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ventage_13);
                break;
            case 14:
                stylishBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ventage_14);
                break;
            case 15:
                stylishBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ventage_15);
                break;
            case 16:
                stylishBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ventage_16);
                break;
            case 17:
                stylishBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ventage_17);
                break;
            case 18:
                stylishBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ventage_18);
                break;
            case 19:
                stylishBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ventage_19);
                break;
            case 20:
                stylishBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ventage_20);
                break;
            case 21:
                stylishBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ventage_21);
                break;
            case 22:
                stylishBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ventage_22);
                break;
            case 23:
                stylishBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ventage_23);
                break;
            case 24:
                stylishBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ventage_24);
                break;
            case 25:
                stylishBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ventage_25);
                break;
            case 26:
                stylishBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ventage_26);
                break;
            case 27:
                stylishBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ventage_27);
                break;
            case 28:
                stylishBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ventage_28);
                break;
            case 29:
                stylishBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ventage_29);
                break;
            case 30:
                stylishBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ventage_30);
                break;
            case 31:
                stylishBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ventage_31);
                break;
        }
        return stylishBitmap;
    }

    /**
     * Positions 0 to 39 decode lovely_1 to lovely_40, the drawable number being the position plus
     * one.
     */
    private Bitmap Love(int position) {
        switch (position) {
            case 0:
                stylishBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.lovely_1);
                break;
            case 1:
                stylishBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.lovely_2);
                break;
            case 2:
                stylishBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.lovely_3);
                break;
            case 3:
                stylishBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.lovely_4);
                break;
            case 4:
                stylishBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.lovely_5);
                break;
            case 5:
                stylishBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.lovely_6);
                break;
            case 6:
                stylishBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.lovely_7);
                break;
            case 7:
                stylishBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.lovely_8);
                break;
            case 8:
                stylishBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.lovely_9);
                break;
            case 9:
                stylishBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.lovely_10);
                break;
            case 10:
                stylishBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.lovely_11);
                break;
            case 11:
                stylishBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.lovely_12);
                break;
            case 12:
                stylishBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.lovely_13);
                break;
            case 13:
                stylishBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.lovely_14);
                break;
            case 14:
                stylishBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.lovely_15);
                break;
            case 15:
                stylishBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.lovely_16);
                break;
            case 16:
                stylishBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.lovely_17);
                break;
            case 17:
                stylishBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.lovely_18);
                break;
            case 18:
                stylishBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.lovely_19);
                break;
            case 19:
                stylishBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.lovely_20);
                break;
            case 20:
                stylishBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.lovely_21);
                break;
            case 21:
                stylishBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.lovely_22);
                break;
            case 22:
                stylishBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.lovely_23);
                break;
            case 23:
                stylishBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.lovely_24);
                break;
            case 24:
                stylishBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.lovely_25);
                break;
            case 25:
                stylishBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.lovely_26);
                break;
            case 26:
                stylishBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.lovely_27);
                break;
            case 27:
                stylishBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.lovely_28);
                break;
            case 28:
                stylishBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.lovely_29);
                break;
            case 29:
                stylishBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.lovely_30);
                break;
            case 30:
                stylishBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.lovely_31);
                break;
            case 31:
                stylishBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.lovely_32);
                break;
            case 32:
                stylishBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.lovely_33);
                break;
            case 33:
                stylishBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.lovely_34);
                break;
            case 34:
                stylishBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.lovely_35);
                break;
            case 35:
                stylishBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.lovely_36);
                break;
            case 36:
                stylishBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.lovely_37);
                break;
            case 37:
                stylishBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.lovely_38);
                break;
            case 38:
                stylishBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.lovely_39);
                break;
            case 39:
                stylishBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.lovely_40);
                break;
        }
        return stylishBitmap;
    }

    /**
     * Positions 0 to 9 decode lips_1 to lips_10; any other position leaves stylishBitmap
     * unchanged.
     */
    private Bitmap LipStyle(int position) {
        switch (position) {
            case 0:
                stylishBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.lips_1);
                break;
            case 1:
                stylishBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.lips_2);
                break;
            case 2:
                stylishBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.lips_3);
                break;
            case 3:
                stylishBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.lips_4);
                break;
            case 4:
                stylishBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.lips_5);
                break;
            case 5:
                stylishBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.lips_6);
                break;
            case 6:
                stylishBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.lips_7);
                break;
            case 7:
                stylishBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.lips_8);
                break;
            case 8:
                stylishBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.lips_9);
                break;
            case 9:
                stylishBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.lips_10);
                break;

        }
        return stylishBitmap;
    }

    /**
     * Positions 0 to 34 decode stickertext_1 to stickertext_35. For example, position 34 gives
     * stickertext_35.
     */
    private Bitmap LetterMagic(int position) {
        switch (position) {
            case 0:
                stylishBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.stickertext_1);
                break;
            case 1:
                stylishBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.stickertext_2);
                break;
            case 2:
                stylishBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.stickertext_3);
                break;
            case 3:
                stylishBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.stickertext_4);
                break;
            case 4:
                stylishBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.stickertext_5);
                break;
            case 5:
                stylishBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.stickertext_6);
                break;
            case 6:
                stylishBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.stickertext_7);
                break;
            case 7:
                stylishBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.stickertext_8);
                break;
            case 8:
                stylishBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.stickertext_9);
                break;
            case 9:
                stylishBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.stickertext_10);
                break;
            case 10:
                stylishBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.stickertext_11);
                break;
            case 11:
                stylishBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.stickertext_12);
                break;
            case 12:
                stylishBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.stickertext_13);
                break;
            case 13:
                stylishBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.stickertext_14);
                break;
            case 14:
                stylishBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.stickertext_15);
                break;
            case 15:
                stylishBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.stickertext_16);
                break;
            case 16:
                stylishBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.stickertext_17);
                break;
            case 17:
                stylishBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.stickertext_18);
                break;
            case 18:
                stylishBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.stickertext_19);
                break;
            case 19:
                stylishBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.stickertext_20);
                break;
            case 20:
                stylishBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.stickertext_21);
                break;
            case 21:
                stylishBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.stickertext_22);
                break;
            case 22:
                stylishBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.stickertext_23);
                break;
            case 23:
                stylishBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.stickertext_24);
                break;
            case 24:
                stylishBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.stickertext_25);
                break;
            case 25:
                stylishBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.stickertext_26);
                break;
            case 26:
                stylishBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.stickertext_27);
                break;
            case 27:
                stylishBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.stickertext_28);
                break;
            case 28:
                stylishBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.stickertext_29);
                break;
            case 29:
                stylishBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.stickertext_30);
                break;
            case 30:
                stylishBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.stickertext_31);
                break;
            case 31:
                stylishBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.stickertext_32);
                break;
            case 32:
                stylishBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.stickertext_33);
                break;
            case 33:
                stylishBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.stickertext_34);
                break;
            case 34:
                stylishBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.stickertext_35);
                break;
        }
        return stylishBitmap;
    }

    /**
     * The largest category: positions 0 to 73 decode magic_1 to magic_74. Unlike most category
     * methods it is public.
     */
    public Bitmap Magic(int position) {
        switch (position) {
            case 0:
                stylishBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.magic_1);
                break;
            case 1:
                stylishBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.magic_2);
                break;
            case 2:
                stylishBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.magic_3);
                break;
            case 3:
                stylishBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.magic_4);
                break;
            case 4:
                stylishBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.magic_5);
                break;
            case 5:
                stylishBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.magic_6);
                break;
            case 6:
                stylishBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.magic_7);
                break;
            case 7:
                stylishBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.magic_8);
                break;
            case 8:
                stylishBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.magic_9);
                break;
            case 9:
                stylishBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.magic_10);
                break;
            case 10:
                stylishBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.magic_11);
                break;
            case 11:
                stylishBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.magic_12);
                break;
            case 12:
                stylishBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.magic_13);
                break;
            case 13:
                stylishBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.magic_14);
                break;
            case 14:
                stylishBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.magic_15);
                break;
            case 15:
                stylishBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.magic_16);
                break;
            case 16:
                stylishBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.magic_17);
                break;
            case 17:
                stylishBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.magic_18);
                break;
            case 18:
                stylishBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.magic_19);
                break;
            case 19:
                stylishBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.magic_20);
                break;
            case 20:
                stylishBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.magic_21);
                break;
            case 21:
                stylishBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.magic_22);
                break;
            case 22:
                stylishBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.magic_23);
                break;
            case 23:
                stylishBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.magic_24);
                break;
            case 24:
                stylishBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.magic_25);
                break;
            case 25:
                stylishBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.magic_26);
                break;
            case 26:
                stylishBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.magic_27);
                break;
            case 27:
                stylishBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.magic_28);
                break;
            case 28:
                stylishBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.magic_29);
                break;
            case 29:
                stylishBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.magic_30);
                break;
            case 30:
                stylishBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.magic_31);
                break;
            case 31:
                stylishBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.magic_32);
                break;
            case 32:
                stylishBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.magic_33);
                break;
            case 33:
                stylishBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.magic_34);
                break;
            case 34:
                stylishBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.magic_35);
                break;
            case 35:
                stylishBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.magic_36);
                break;
            case 36:
                stylishBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.magic_37);
                break;
            case 37:
                stylishBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.magic_38);
                break;
            case 38:
                stylishBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.magic_39);
                break;
            case 39:
                stylishBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.magic_40);
                break;
            case 40:
                stylishBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.magic_41);
                break;
            case 41:
                stylishBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.magic_42);
                break;
            case 42:
                stylishBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.magic_43);
                break;
            case 43:
                stylishBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.magic_44);
                break;
            case 44:
                stylishBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.magic_45);
                break;
            case 45:
                stylishBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.magic_46);
                break;
            case 46:
                stylishBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.magic_47);
                break;
            case 47:
                stylishBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.magic_48);
                break;
            case 48:
                stylishBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.magic_49);
                break;
            case 49:
                stylishBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.magic_50);
                break;
            case 50:
                stylishBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.magic_51);
                break;
            case 51:
                stylishBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.magic_52);
                break;
            case 52:
                stylishBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.magic_53);
                break;
            case 53:
                stylishBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.magic_54);
                break;
            case 54:
                stylishBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.magic_55);
                break;
            case 55:
                stylishBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.magic_56);
                break;
            case 56:
                stylishBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.magic_57);
                break;
            case 57:
                stylishBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.magic_58);
                break;
            case 58:
                stylishBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.magic_59);
                break;
            case 59:
                stylishBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.magic_60);
                break;
            case 60:
                stylishBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.magic_61);
                break;
            case 61:
                stylishBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.magic_62);
                break;
            case 62:
                stylishBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.magic_63);
                break;
            case 63:
                stylishBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.magic_64);
                break;
            case 64:
                stylishBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.magic_65);
                break;
            case 65:
                stylishBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.magic_66);
                break;
            case 66:
                stylishBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.magic_67);
                break;
            case 67:
                stylishBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.magic_68);
                break;
            case 68:
                stylishBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.magic_69);
                break;
            case 69:
                stylishBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.magic_70);
                break;
            case 70:
                stylishBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.magic_71);
                break;
            case 71:
                stylishBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.magic_72);
                break;
            case 72:
                stylishBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.magic_73);
                break;
            case 73:
                stylishBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.magic_74);
                break;

        }
        return stylishBitmap;
    }

    /**
     * Positions 0 to 15 decode expression_1 to expression_16, and the result also lands in
     * stylishBitmap. It is public like Magic.
     */
    public Bitmap Expression(int position) {
        switch (position) {
            case 0:
                stylishBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.expression_1);
                break;
            case 1:
                stylishBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.expression_2);
                break;
            case 2:
                stylishBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.expression_3);
                break;
            case 3:
                stylishBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.expression_4);
                break;
            case 4:
                stylishBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.expression_5);
                break;
            case 5:
                stylishBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.expression_6);
                break;
            case 6:
                stylishBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.expression_7);
                break;
            case 7:
                stylishBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.expression_8);
                break;
            case 8:
                stylishBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.expression_9);
                break;
            case 9:
                stylishBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.expression_10);
                break;
            case 10:
                stylishBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.expression_11);
                break;
            case 11:
                stylishBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.expression_12);
                break;
            case 12:
                stylishBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.expression_13);
                break;
            case 13:
                stylishBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.expression_14);
                break;
            case 14:
                stylishBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.expression_15);
                break;
            case 15:
                stylishBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.expression_16);
                break;

        }
        return stylishBitmap;
    }

    /**
     * The steps run in a fixed order: capture rootLayout, write it to storage, and only if that
     * succeeds open ShareActivity. When saving fails the method returns before the share screen
     * opens and no ad is shown. The captured bitmap stays in finalEditedBitmapImage either way.
     */
    private void create_Save_Image() {
        Log.v("TAG", "saveImageInCache is called");
        finalEditedBitmapImage = getMainFrameBitmap(rootLayout);
        if (!saveImage(finalEditedBitmapImage)) {
            return;
        }
        Intent intent = new Intent(ImageEdit.this, ShareActivity.class);
        startActivity(intent);
        // The ad is requested after ShareActivity has been started, and only shows if one has
        // finished loading.
        showFBInterstitial();
    }

    /**
     * Writes the bitmap as a JPEG into a folder named Glob.app_name under the external storage
     * root and returns whether it succeeded. The file name is the current time formatted as year,
     * month, day, an underscore, then hour, minute and second, plus ".jpeg". Two saves within the
     * same second get the same name, and the second overwrites the first.
     */
    private boolean saveImage(Bitmap finalEditedBitmapImage) {

        Log.v("TAG", "saveImageInCache is called");
        File extStorageDirectory = Environment.getExternalStorageDirectory();

        File outputFile = new File(extStorageDirectory.getAbsolutePath() + "/" + Glob.app_name);
        // mkdirs also creates missing parent folders. Its result is not checked, and an existing
        // folder is fine. A folder that cannot be created shows up as a failure when the stream
        // opens.
        outputFile.mkdirs();
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + ".jpeg";
        File out = new File(outputFile, timeStamp);

        OutputStream outputStream = null;
        String imagePath = "file://" + extStorageDirectory.getAbsolutePath() + "/" + Glob.app_name + "/" + timeStamp;
        _url = extStorageDirectory.getAbsolutePath() + "/" + Glob.app_name + "/" + timeStamp;
        Log.d("cache uri=", imagePath);
        // Any failure while writing, compressing or broadcasting is caught here and returns false.
        // The "Image Saved" toast only appears when every step before it succeeded.
        try {
            outputStream = new FileOutputStream(out);
            // A null bitmap, which cropToVisiblePixels returns when nothing is visible, makes this
            // call throw a NullPointerException. The catch below turns it into false like any
            // other failure.
            finalEditedBitmapImage.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            outputStream.flush();
            outputStream.close();

            // Asks the media scanner to index the new file so gallery apps can list it.
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(out)));

            Toast.makeText(getApplicationContext(), "Image Saved", Toast.LENGTH_LONG).show();
            return true;
        } catch (Exception exception) {
            exception.printStackTrace();
            return false;
        }

    }

    /**
     * Renders the view and all its children into a new bitmap the size of the view. createBitmap
     * rejects a zero width or height, so this needs rootLayout laid out, which it is by the time
     * the save button can be tapped.
     */
    private Bitmap getMainFrameBitmap(View view) {

        // An ARGB_8888 bitmap starts fully transparent, so any area the view does not paint keeps
        // alpha 0 and is trimmed by cropToVisiblePixels.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return cropToVisiblePixels(bitmap);
    }

    // Crops the bitmap to the bounding box of its non-transparent pixels; null if there are none.
    Bitmap cropToVisiblePixels(Bitmap bitmap) {
        // The bounds start inverted: left at the width, top at the height, right and bottom at 0.
        // Every pixel with nonzero alpha pulls them outward. If no pixel qualifies they stay
        // inverted, and the check below turns that into a null return. margin stays 0, so it adds
        // nothing anywhere it is used.
        int margin = 0;
        int right = 0;
        int bottom = 0;
        int left = bitmap.getWidth();
        int top = bitmap.getHeight();

        // Reads every pixel one getPixel call at a time. A 1080 by 1080 capture, for example,
        // takes 1,166,400 calls, so the time grows with the view's area.
        for (int i = 0; i < bitmap.getHeight(); i++) {
            for (int j = 0; j < bitmap.getWidth(); j++) {
                // Alpha is the top byte of the ARGB int. The shift is signed, so the mask is
                // needed. For example, 0x80FF0000 >> 24 gives 0xFFFFFF80, and & 0xff reduces it to
                // 0x80, which is 128, above 0.
                if ((bitmap.getPixel(j, i) >> 24 & 0xff) > 0) {
                    left = j < left ? j : left;
                    right = j > right ? j : right;
                    top = i < top ? i : top;
                    bottom = i > bottom ? i : bottom;
                }
            }
        }

        if (right < left || bottom < top)
            return null;

        // The bounds are inclusive, so one is added to each size. left 10 and right 19, for
        // example, give a width of 10 pixels.
        return Bitmap.createBitmap(bitmap, left + margin, top + margin, right - left - margin + 1, bottom - top - margin + 1);
    }

    /**
     * Creates the interstitial with the placement id from the fb_interstitial string resource and
     * starts loading it. Every callback except dismissal is empty. On dismissal a new ad loads so
     * a later save can show one again.
     */
    private void loadFBInterstitialAd() {
        interstitialAdFB = new InterstitialAd(this,getResources().getString(R.string.fb_interstitial));
        interstitialAdFB.setAdListener(new InterstitialAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onAdLoaded(Ad ad) {

            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }

            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                interstitialAdFB.loadAd();
            }
        });

        interstitialAdFB.loadAd();
    }

    /**
     * Shows the ad only if it exists and has finished loading; otherwise nothing happens and the
     * save flow carries on without an ad.
     */
    private void showFBInterstitial() {
        if (interstitialAdFB != null && interstitialAdFB.isAdLoaded()) {
            interstitialAdFB.show();
        }
    }
}
