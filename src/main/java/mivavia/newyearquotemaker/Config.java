/*
 * Holds three fixed tables of New Year greeting texts, one in English, one in Gujarati and one in
 * Hindi, as public static arrays that other code reads directly through the class name. Nothing
 * here selects, formats or checks a quote; each array is only a list of whole messages, one
 * message per element. The arrays share no state and have different lengths, so an index chosen
 * for one language cannot be reused for another without a bounds check. All three are filled once,
 * when the class is first initialized, in the order they are declared.
 */
package mivavia.newyearquotemaker;

/**
 * The class declares no constructor and no instance members, so the compiler supplies a public
 * no-argument constructor, and every member is static. The Gujarati and Hindi literals, and
 * several English ones with curly quotes and dashes, are written directly as non-ASCII text, so
 * the source must be compiled with a UTF-8 source encoding; under a different encoding javac would
 * read the bytes of these lines as other characters. The final modifier on each field fixes only
 * which array the field refers to, not the array's elements, which code with access can still
 * assign.
 */
public class Config {
    /**
     * English greetings, 58 elements, so valid indexes run from 0 to 57. A pick such as
     * Random.nextInt(new_english.length) stays in range because nextInt's bound is exclusive,
     * giving 0 to 57 here. Each element is a complete message that may hold several sentences. The
     * entry with embedded double quotes uses \" escapes so the literal does not end early. Some
     * texts use typographic apostrophes and an em dash rather than ASCII characters, so comparing
     * or searching them against plain ASCII text will not match at those positions.
     */
    public static final String[] new_english = {
            "Write it on your heart that every day is the best day in the year.",
            "The new year stands before us, like a chapter in a book, waiting to be written. We can help write that story by setting goals.",
            "New Beginnings are in order, and you are bound to feel some level of excitement as new chances come your way.",
            "Every New Year people get you some presents but your best present you get never changes: Your own existence! It is also your best present to others!",
            "Same mind with same old ideas enters the same old year; only the new mind with new ideas enters the New Year!",
            "Cheers to a new year and another chance for us to get it right.",
            "Any new beginning is forged from the shards of the past, not from the abandonment of the past.",
            "Tomorrow is the first blank page of a 365 page book. Write a good one.",
            "A new year brings not only happiness, it makes us happy with a hope to fulfill our dreamz or a new beginning of our life. So, a new year is very special to everyone.",
            "Resolve to grow if not fast then slow. Never think to quite, struggle til the last bit. Happy New Year.",
            "You will never win if you never begin.",
            "The beginning is the most important past of the work.",
            "This is a new year. A new beginning. And things will change.",
            "Drink from the well of yourself and begin again.",
            "A good beginning makes a good end.",
            "For last year's words belong to last year's language And next year's words await another voice. And to makes an end is to make beginning.",
            "Celebrate endings for they precede new beginnings.",
            "In the New Year, never forget to thank to your past years because they enabled you to reach today! Without the stairs of the past, you cannot arrive at the future!",
            "Lets ring this new year with only good things wish you a happy new year.",
            "In the New Year, may your right hand always be stretched out in friendship, never in want.",
            "Happy New Year! May the New Year bring to you warmth of love, and a light to guide your path towards a positive destination.",
            "New day, new year, new beginning. Old friends, old times, old relations. Happy New Year!",
            "One resolution I have made, and try always to keep is this – To rise above the little things.",
            "One thing with gazing too frequently into the past is that we may turn around to find the future has run out on us.",
            "It’s time to unfold new pages and start a new chapter in your life because it’s a New Year. Happy New Year!",
            "Wishing you beautiful moments, treasured memories, and all the blessings a heart can know. Happy New Year!",
            "As the new year renews all the happiness and good tidings, hope the joyful spirit keeps glowing in your heart forever! Happy New Year!",
            "May this new year bring all the crazy colors and fun in your life.",
            "Fun, Joy, Happiness, Peace, Love, Luck, Will Come Near, With My Special Wish Happy New Year!",
            "A New Year Is Unfolding Like A Blossom With Petals Curled Tightly Concealing The Beauty Within. Happy New Year Eve!!",
            "ONE GLASS WATER, ONE GLASS BEER, OH MY DEAR, \"HAPPY NEW YEAR\" :-)",
            "Today’s New Year Morning Sunshine, Is Full Of New Energy, Let All The Woes Be In Decline, And Bring All The Good Vibes, In Synergy!",
            "As The New Year Approaches, Forget The Past, Laugh A Lot,Forgive Quickly And Love Quickly. Wish You A Happy New Year Ahead.",
            "Glory to God in highest heaven, Who unto man His Son hath given, While angels sing with tender mirth, A glad new year to all the earth.",
            "Old Year Is Coming To An End, We Give Warm Welcome The New Year, All Your Worries Will Also End, Wishing You Happy New Year !",
            "May the spirit of the season of New year fill your heart with serenity and peace. Wish you a happy new year!",
            "Let us leave behind sadness, regrets and painful moments and have a new start full of joy this new year.",
            "It is never to late to start again but yes it is always very early when one gives up. Happy New Year.",
            "As the New Year approaches us with hopes anew, here is wishing you and your family a wonderful year ahead. Happy New Year",
            "Hope you have a great new year 2018. Let the celebration begin. Cheers to 2017. May all your dreams come true.. !",
            "New year is around the corner. Bring up your drinks and lets rock this new year eve party like never before.",
            "I wish that this New Year the light of faith is bright and steady and may no wind or storm make it flicker or flutter.",
            "May God spread prosperity and joy in your life on this New Year and fulfill all your dreams.",
            "Although I’m not with you but my wishes will always stay with you on this New Year 2018. Happy New Year !",
            "As this year is ending, I wish all the negativity and difficulties also end with this year and 2017 bring success and desired results for you.",
            "I wish you Happy New Year from the bottom of my heart. May God give you the happiness and strength to overcome your past year failures.",
            "Here is wishing a very happy and prosperous New Year to a person who brings sunshine to the family always.",
            "May God spread the peace all around and bring prosperity to everyone on this New Year.",
            "May the year be brighter than the one gone by, enveloped in goodness and wellbeing; bliss and endowments.",
            "Regardless of what each nightfall steels from our life, may dawn give us another day to weave new hopes and dreams.",
            "May the New Year bring fresh bout of excellence to your life.",
            "This New Year may we continue to share the genuine fellowship that adds happiness and warmth to even the most mundane days.",
            "This New Year I wish you to have courage to fight for your dreams and also blessings of Almighty to help you emerge winner as you strive.",
            "May you dedicate the New Year to humanity and the betterment of the world at large.",
            "Set it in your heart that each day of the New Year would keep getting better and better for you.",
            "Let the old year end and the New Year begin with the warmest of aspirations. Happy New Year!",
            "Just like a new bloom spreads fragrance around, let the New Year also fill you with happiness!",
            "May you reach the pinnacle of success and the zenith of glory — Happy New Year!"
    };
    /**
     * Gujarati greetings, 20 elements, indexes 0 to 19, so an index such as 25 that is valid for
     * the English array throws ArrayIndexOutOfBoundsException here. Several elements end in one or
     * more spaces; those spaces belong to the string and count in its length and in any output.
     * Two elements are character-for-character equal. Two more pairs differ only by such a
     * trailing space, so under equals they are distinct, and each of them occupies its own index.
     */
    public static final String[] new_gujarati = {
            "બીત ગયા જો સાલ ઉસકો ભૂલ જાયે, ઇસ નયે સાલ કો ગલે લગાયે, કરતે હૈ દુઆ હમ રબ સે સર જુકાકે, ઇસ સાલ કે સારે સપને પૂરે હો આપકે, નયા સાલ આપ સબ કો મુબારક ! ! ! ",
            "પલ પલ સે બનતા હૈ એહસાસ એહસાસ સે બનતા હૈ વીશ્વાસ વીશ્વાસ સે બનતે હૈ રીશ્તે ઔર રીશ્તે સે બનતા હૈ કોઈ ખાસ જૈસે આપ. હેપ્પી ન્યુ યર... ",
            "તારી આંખોની પયાસ બનવા તૈયાર છું તારા હ્રદય નો સ્વાસ બનવા તૈયાર છું તું જો આવીને મને સજીવન કરે તો હું દરરોજ લાસ બનવા તૈયાર છું હેપ્પી ન્યુ યર...",
            "તમારા પરિવાર ને નુતન વર્ષ ના અભીનંદન આપનો પરિવાર સુખ શાંતિ પામે એ જ પ્રાર્થના, નવા વર્ષ ની હાર્દિક શુભકામના....",
            "વર્ષ આવે છે અને જાય છે. આ નવા વર્ષ માં તમને બધું મળે જે તમારું મન કહે તેમ નવા વર્ષ ની હાર્દિક શુભકામના",
            "નવું વર્ષ લાવ્યું અજવાળું ખુલી જાયે તમારી કિસ્મત નું તાળું હમેશા તમારા પર મહેરબાન હોય ભગવાન આજ દુઆ કરે છે તમારો મીત્ર નવા વર્ષ ની હાર્દિક શુભકામના",
            "વીતી ગયું જે વર્ષ તે ભૂલી જાવ આ નવું વર્ષ ને સ્વીકારો કરું છુ દુઆ અમે ભગવાન ની માથું નમાવીને આ વર્ષ ના બધા સપના પુરા થાય નુતન વર્ષ ના અભીનંદન",
            "પ્રેમ ની કોઈ દિવસ કિંમત થાય નહી, નજીક કે દૂર થી સમજાય નહી, સ્નેહ ના દરિયામાં ડુબો તો ખબર પડે, એમ કિનારે રહી હૈયું ભીંજાય નહી, હેપ્પી ન્યૂ યર...",
            "સ્મિત રાખો અને આંસુ ભૂલી સુખ યાદ અને ભય તમે એક હેપી ન્યૂ યર માંગો ભૂલી જાવ.",
            "નવા વર્ષની 2017 તમને હંમેશ માટેનું સફળતા અને સમૃદ્ધિ માટે રસ્તા પર મૂકવામાં આવે છે જ્યારે એક વર્ષ હોઈ બહાર ચાલુ કરી શકો છો.",
            "તાજા અને નવા છે જે દર વર્ષે સ્વાગત દે છે, તે જુએ છે દરેક ક્ષણ વળગવું દે છે, આ સુખાવહ નવા વર્ષની ઉજવણી કરી શકો છો.",
            "નવુ વર્ષ 2017 શુભ હોય ! ભગવાન તમને સુખ અને સમૃદ્ધિ આપે, તમને અને તમારા પરિવાર ને નુતન વર્ષ ના અભીનંદન !!! નવુ વર્ષ 2017 શુભ હોય !  ",
            "નવા વર્ષની 2017 તમને હંમેશ માટેનું સફળતા અને સમૃદ્ધિ માટે રસ્તા પર મૂકવામાં આવે છે જ્યારે એક વર્ષ હોઈ બહાર ચાલુ કરી શકો છો.",
            "તમે આહલાદક આશ્ચર્ય ઘણાં બધાં સાથે ભરવામાં સ્મેશિંગ નવું વર્ષ પણ હોઈ શકે છે. તમે એક હેપી ન્યૂ યર પણ હોઈ શકે છે.",
            "ન્યૂ યર શાંતિ, શાંતિ અને સુખ સાથે તમારા જીવન ભરી શકું! ખૂબ જ ખુશ નવા વર્ષે તમે ઈચ્છતા.",
            "અમે શાંત હોઈ શકે કે જેથી ભગવાન માટે એક નવા વર્ષ સંદેશ, ડિયર ભગવાન, અમને શાંતિ આપો. અમે મજબૂત હોઈ શકે કે જેથી અમને શક્તિ આપો. અમે તેને ફેલાવો અને તમારા વન્ડરલેન્ડ આ વિશ્વમાં સૌથી રહ્યું સ્થળ કરી શકો છો કે જેથી અમને સુખ આપો.",
            "વર્ષ આવે છે અને જાય છે. આ નવા વર્ષ માં તમને બધું મળે જે તમારું મન કહે તેમ નવા વર્ષ ની હાર્દિક શુભકામના ",
            "વીતી ગયું જે વર્ષ તે ભૂલી જાવ આ નવું વર્ષ ને સ્વીકારો કરું છુ દુઆ અમે ભગવાન ની માથું નમાવીને આ વર્ષ ના બધા સપના પુરા થાય નુતન વર્ષ ના અભીનંદન ",
            "આ નવા વર્ષે , અમને જોરાવર પ્રાર્થના કરીએ ખુશ રહો અને ખુશ રાખવા, નવા વર્ષ માટે ઘણા ખરા દિલનું સારા નસીબ કે આશીર્વાદ સાથે",
            "આ વર્ષે તમે ઈશ્વર નેસ હશે, તમે ઇચ્છો તો, તેઓ તમને માટે આવશે ! તમે નવા વર્ષે કુમારિકાને નથી, તમારા માતા સાથે તમારા સંબંધ આવવા ! નવા વર્ષ 2018 માટે ખૂબ જ શ્રેષ્ઠ શુભેચ્છાઓ ! "
    };

    public static final String[] new_hindi = {
            "नए साल आये बनके उजाले, खुल जाये आप की किस्मत का ठाले, हमेशा आप पे रहे मेहेरबान ऊपरवाले, चाँद तारे भी आप पे ही रोशनी डाले. हैप्पी न्यू ईयर !!",
            "गुल को गुलशन मुबारक, चाँद को चांदनी मुबारक, शायर को शायरी मुबारक, और हमारी तरफ से आप को न्यू ईयर मुबारक.!!!",
            "कोई दुःख न हो कोई गम ना हो, कोई आँख कभी नम ना हो, कोई दिल किसी का तो\u095cे ना ,कोई साथ किसी का छो\u095cे ना, काश ये आने वाला नया साल ऐसा हो।",
            "नया साल आया बनकर उजाला,  खुल जाए आपकी किस्मत का ताला..  हमेशा आप पर मेहरबान रहे ऊपर वाला,  यही दुआ करता है आपका ये चाहने वाला। नया साल मुबारक।",
            "सोचा किसी अपने से बात करे,  किसी अपने को याद करे..  किया जो फैसला नए साल की मुबारकबात देने का…  दिल ने कहा क्यों न शुरुआत आपसे करे.",
            "इस साल आपके घर खुशियों की हो धमाल, दौलत की ना हो कमी, और आप हो जायें मलामाल … हसते मुस्कुराते रहो ऐसा हो सबका हाल…  तहे दिल से मुबारक हो आपको नया साल…",
            "2017 तो अब कुछ ही पलों में गुजर जाएगा, यकीन है हमें नया साल खुशियां ही लाएगा, करिये तोहफा कबूल आप भी न्यू ईयर का, वर्ना मौका ये फिर एक साल बाद ही आएगा।",
            "मेरी दुआ है की आप नए साल के 12 महीने खुश रहो, 52 हफ्ते मुस्कुराते रहो, 365 दिन भगवान् आप पर मेहरबान रहे, 8670 घंटे किस्मत आपका साथ दे, इसी दुआ के साथ आपको नया साल मुबारक हो।",
            "\u095bिंदगी का फलसफा भी कितना अजीब है; शामें कटती नहीं और साल गु\u095bरते चले जा रहे हैं। नया साल मुबार\u0958!",
            "आपकी खुशियों को चार चाँद लग जाये, बिछ\u095cे हुए अपने इस साल लौट आएं। आओ मिल कर करें हम एक नयी शुरुआत, दिल से आप सभी को हैप्पी न्यू ईयर",
            "है रंग नया सा रूप नया सा, दिल में है आज एक अहसास नया सा…  हैप्पी न्यू ईयर।",
            "कोई दुखी ना रहें, कोई उदास ना रहे, किसी का दिल ना टूटे, बस प्यार ही प्यार दुनिया मे भरा रहें-काश यह साल सबके लिए ऐसा ही हो- मेरी तरफ से आपको नये साल की ढेर सारी शुभकामनाएँ.",
            "इस रिश्ते को यूँ ही बनाये रखना, दिल में यादों के चिराग जलाये रखना, बहुत प्यारा सफर रहा 2016 का…बस ऐसा ही साथ 2017 में भी बनाये रखना। नव वर्ष की शुभ कामनाएं..",
            "हम आपके दिल में रहते हैं, सारे दर्द आपके सहते हैं, कोई हम से पहले विश न कर दे आपको, इस लिए सबसे पहले हैप्पी न्यू ईयर कहते हैं. हैप्पी न्यू ईयर…",
            "फूल खिलेंगे गुलशन में खूबसूरती न\u095bर आएगी, बीते साल की खट्टी मीठी यादें संग रह जाएगी, आओ मिलकर जशन मनाएं नए साल का हँसी \u0959ुशी से, नए साल की पहली सुबह ख़ुशियाँ अनगिनत लाएगी। हैप्पी न्यू इयर…",
            "सबके दिलों में हो सबके लिए प्यार, आने वाला हर दिन लाए खुशियों का त्यौहार, इस उम्मीद के साथ आओ भूलके सारे गम, न्यू इयर 2015 को हम सब करें वेलकम। हैप्पी न्यू इयर..",
            "बीत गया जो साल भूल जाएँ, इस नए साल को गले लगाएँ, करते हैं हम दुआ रब से सर झुका के, इस साल के सारे सपने पूरे हों आपके। नव वर्ष की हार्दिक शुभकामनाएं…",
            "आपकी आँखों में सजे हैं जो भी सपने, और दिल में छुपी हैं जो भी अभिलाषाएं, यह नया वर्ष उन्हें सच कर जाए, आपके लिए यही है हमारी शुभकामनाएं! नव वर्ष की शुभकामनाएं…",
            "सदा दूर रहो \u095aम की परछाइयों से, सामना ना हो कभी तन्हाइयों से,हर अरमान हर ख़्वाब पूरा हो आपका, यही दुआ है दिल की गहराइयों से। नव वर्ष की शुभकामनाएं..",
            "पुराना  साल  हो रहा है सबसे दूर, क्या करें यही है \u0958ुदरत का दस्तूर , बीती बातें सोचकर उदास ना होना तुम , नववर्ष 2018 की हार्दिक शुभकामनाएं !!",
            "फूल खिलते रहे जीवन की राह में, \u0959ुशी चमकती रहे आपकी निगाह में, हर कदम पे मिले \u0959ुशी की बहार आपको, मैं देता हूँ ऐसे नए साल की शुभकामनाएं आपको !!",
            "दुआ मिले बन्दों से, साथ मिले अपनों से, रहमत मिले रब से, प्यार मिले सब से, यही दुआ है मेरी रब से आप खुश रहे सबसे, नववर्ष 2017 की हार्दिक शुभकामनाएं !!",
            "भूल जाओ बीते हुए कल को दिल में बसलो आने वाले कल को, मुस्कुराओ चाहे जो बी हो पल, खुसिया लेकर आयेगा आने वाला कल नए साल 2017 कि शुभकामनाये ।"
    };
}
