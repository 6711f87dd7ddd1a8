/*
 * Holds a fixed list of 266 subcategory texts and turns each text into one shared object, so a
 * text passed to fromString or fromValue and a constant named in code end up as the same
 * reference. Class initialization runs in three stages: the empty map, then the 266 Token
 * constants, then the 266 instances, each of whose constructors puts its own text into the map.
 * After that, fromValue and fromString only read the map, while getValue, toString and hashCode
 * all derive from the one Token each instance holds. Deserialization goes through readResolve,
 * which sends the read text back through fromValue to the shared object.
 */
package eBLBaseComponents.apis.ebay;

/**
 * A subcategory identifier related to a category.
 */
public class BusinessSubCategoryType implements java.io.Serializable {
    /**
     * Kept fixed so that streams written earlier still read back; changing it makes
     * ObjectInputStream reject those streams with InvalidClassException. Only _value_ goes into
     * the stream, because _table_ and every constant are static.
     */
    private static final long serialVersionUID = -4901987298940014696L;
    /**
     * The only per-instance state is the Token passed to the constructor, set there and not
     * reassigned by any code in this class. getValue returns it, toString and therefore hashCode
     * read its text, and readResolve uses it as the lookup key after a stream is read. No null
     * check guards it. An instance built with a null Token would still be put into the map under a
     * null key, but its toString and hashCode would throw NullPointerException.
     */
    private org.apache.axis.types.Token _value_;
    /**
     * Maps each token text to the one instance that carries it. This is the type's core rule:
     * there is exactly one object per text, which is what lets equals compare by identity. The
     * field must stay declared above every valueN constant. Static initializers run in source
     * order, so this map has to exist before the first constructor below calls put. Moved beneath
     * them, that first put would hit a null reference, and class initialization would fail with
     * ExceptionInInitializerError, leaving the class unusable for the rest of the run. The 266
     * entries push the map from its default 16 buckets through doubling to 512, since 192 is the
     * limit at 256 buckets and 384 the limit at 512. Every put for the constants happens inside
     * class initialization, which the JVM finishes before any other thread can touch the class, so
     * fromValue later only reads.
     */
    private static java.util.HashMap<org.apache.axis.types.Token, BusinessSubCategoryType> _table_ = new java.util.HashMap<>();

    // Constructor
    protected BusinessSubCategoryType(org.apache.axis.types.Token value) {
        // Every instance registers itself here, and this is the only path into _table_. A second
        // instance built with a text that is already registered replaces the earlier entry. From
        // then on fromValue returns the newer object, and because equals is identity, that object
        // no longer equals the constant with the same text.
        _value_ = value;
        // The map is keyed by the Token, so lookups depend on Token comparing by its text rather
        // than by reference. That is why fromString can build a fresh Token and still find the
        // entry made here.
        _table_.put(_value_,this);
    }

    /**
     * The texts in this block are the exact strings that fromValue and fromString accept and that
     * toString returns. Matching is exact, so changing a letter, the case or a hyphen makes the
     * old text unknown, and it then throws IllegalArgumentException. Each text must stay character
     * for character as written. The N in _valueN is only a position. Renaming or renumbering these
     * fields changes no text, but it does break any code that refers to them by name. Every text
     * in the list occurs once; a repeated text would leave only the later instance reachable
     * through _table_. Most texts follow the form GROUP-Name, with an upper-case group before the
     * first hyphen. This first text and the last one do not.
     */
    public static final org.apache.axis.types.Token _value1 = new org.apache.axis.types.Token("SubCategory-Unspecified");
    /**
     * First of ten ANTIQUES texts, which run through _value11. The part before the first hyphen
     * names the group, and the rest is the subcategory, which may itself contain hyphens. Nothing
     * in this class splits a text or groups texts, so groups exist only inside the strings; the
     * map treats every text as one opaque key. In 25 of the 28 upper-case groups the General entry
     * comes first, as it does here.
     */
    public static final org.apache.axis.types.Token _value2 = new org.apache.axis.types.Token("ANTIQUES-General");
    public static final org.apache.axis.types.Token _value3 = new org.apache.axis.types.Token("ANTIQUES-Antiquities");
    public static final org.apache.axis.types.Token _value4 = new org.apache.axis.types.Token("ANTIQUES-Decorative");
    /**
     * This text holds two hyphens. Splitting at the first gives ANTIQUES and Books-Manuscripts,
     * while splitting at the last gives ANTIQUES-Books and Manuscripts, and ANTIQUES-Books is not
     * a group. Code that derives a group from a text must split at the first hyphen only. The
     * class itself never splits, so fromString accepts only the whole text:
     * fromString("ANTIQUES-Books") throws IllegalArgumentException.
     */
    public static final org.apache.axis.types.Token _value5 = new org.apache.axis.types.Token("ANTIQUES-Books-Manuscripts");
    public static final org.apache.axis.types.Token _value6 = new org.apache.axis.types.Token("ANTIQUES-Furniture");
    public static final org.apache.axis.types.Token _value7 = new org.apache.axis.types.Token("ANTIQUES-Glass");
    /**
     * ANTIQUES-RugsCarpets runs its two words together, while HOMEANDGARDEN-Rugs-and-Carpets
     * further down spells them apart. These are two keys and two instances, value8 and value185.
     * No lookup maps one to the other, and value8.equals(value185) is false because they are
     * different objects.
     */
    public static final org.apache.axis.types.Token _value8 = new org.apache.axis.types.Token("ANTIQUES-RugsCarpets");
    public static final org.apache.axis.types.Token _value9 = new org.apache.axis.types.Token("ANTIQUES-Pottery");
    public static final org.apache.axis.types.Token _value10 = new org.apache.axis.types.Token("ANTIQUES-Cultural");
    /**
     * The subcategory mixes upper- and lower-case words, as in Grave-related. Matching is
     * case-sensitive, so a text that spells that part as Grave-Related is not found and fromString
     * throws. Code that builds these texts from other data has to reproduce the casing exactly as
     * it appears here.
     */
    public static final org.apache.axis.types.Token _value11 = new org.apache.axis.types.Token("ANTIQUES-Artifacts-Grave-related-and-Native-American-Crafts");
    /**
     * Twelve ARTSANDCRAFTS texts run from here through _value23. Group names are single upper-case
     * runs that join their words with no separator, so the word boundaries inside a name such as
     * ARTSANDCRAFTS cannot be recovered from the text. Code should compare the whole group name
     * before the hyphen rather than try to split it further.
     */
    public static final org.apache.axis.types.Token _value12 = new org.apache.axis.types.Token("ARTSANDCRAFTS-General");
    public static final org.apache.axis.types.Token _value13 = new org.apache.axis.types.Token("ARTSANDCRAFTS-Art-Dealer-and-Galleries");
    public static final org.apache.axis.types.Token _value14 = new org.apache.axis.types.Token("ARTSANDCRAFTS-Prints");
    public static final org.apache.axis.types.Token _value15 = new org.apache.axis.types.Token("ARTSANDCRAFTS-Painting");
    public static final org.apache.axis.types.Token _value16 = new org.apache.axis.types.Token("ARTSANDCRAFTS-Photography");
    public static final org.apache.axis.types.Token _value17 = new org.apache.axis.types.Token("ARTSANDCRAFTS-Reproductions");
    public static final org.apache.axis.types.Token _value18 = new org.apache.axis.types.Token("ARTSANDCRAFTS-Sculptures");
    public static final org.apache.axis.types.Token _value19 = new org.apache.axis.types.Token("ARTSANDCRAFTS-Woodworking");
    public static final org.apache.axis.types.Token _value20 = new org.apache.axis.types.Token("ARTSANDCRAFTS-Art-and-Craft-Supplies");
    public static final org.apache.axis.types.Token _value21 = new org.apache.axis.types.Token("ARTSANDCRAFTS-Fabrics-and-Sewing");
    public static final org.apache.axis.types.Token _value22 = new org.apache.axis.types.Token("ARTSANDCRAFTS-Quilting");
    public static final org.apache.axis.types.Token _value23 = new org.apache.axis.types.Token("ARTSANDCRAFTS-Scrapbooking");
    public static final org.apache.axis.types.Token _value24 = new org.apache.axis.types.Token("AUTOMOTIVE-General");
    public static final org.apache.axis.types.Token _value25 = new org.apache.axis.types.Token("AUTOMOTIVE-Autos");
    public static final org.apache.axis.types.Token _value26 = new org.apache.axis.types.Token("AUTOMOTIVE-Aviation");
    public static final org.apache.axis.types.Token _value27 = new org.apache.axis.types.Token("AUTOMOTIVE-Motorcycles");
    public static final org.apache.axis.types.Token _value28 = new org.apache.axis.types.Token("AUTOMOTIVE-Parts-and-Supplies");
    /**
     * AUTOMOTIVE-Services shares its subcategory with FOODDRINKANDNUTRITION-Services,
     * GIFTSANDFLOWERS-Services and TRAVEL-Services. Code that matches only the part after the
     * first hyphen would treat those four instances as one. Each is a separate key in _table_, and
     * only the full text picks the right one: fromString("TRAVEL-Services") returns value262, not
     * value29.
     */
    public static final org.apache.axis.types.Token _value29 = new org.apache.axis.types.Token("AUTOMOTIVE-Services");
    public static final org.apache.axis.types.Token _value30 = new org.apache.axis.types.Token("AUTOMOTIVE-Vintage-and-Collectible-Vehicles");
    /**
     * BEAUTY-General opens the four BEAUTY texts, which makes it one of the smaller groups.
     * NONPROFITPOLITICALANDRELIGION and REALESTATE also have four texts each. Only
     * MEDIAANDENTERTAINMENT and PETSANDANIMALS are smaller, with three each. Group size has no
     * effect on lookups, since every text is its own entry in the map.
     */
    public static final org.apache.axis.types.Token _value31 = new org.apache.axis.types.Token("BEAUTY-General");
    public static final org.apache.axis.types.Token _value32 = new org.apache.axis.types.Token("BEAUTY-Body-Care-Personal-Hygiene");
    public static final org.apache.axis.types.Token _value33 = new org.apache.axis.types.Token("BEAUTY-Fragrances-and-Perfumes");
    public static final org.apache.axis.types.Token _value34 = new org.apache.axis.types.Token("BEAUTY-Makeup");
    /**
     * BOOKS-General opens nine BOOKS texts, which run through _value43. Subcategory names follow
     * no single style. NonFiction joins its words in mixed case, while Fiction-and-Literature
     * separates them with hyphens. Two spellings of the same words are therefore different
     * strings, and only the spelling written here is a key.
     */
    public static final org.apache.axis.types.Token _value35 = new org.apache.axis.types.Token("BOOKS-General");
    public static final org.apache.axis.types.Token _value36 = new org.apache.axis.types.Token("BOOKS-Audio-Books");
    public static final org.apache.axis.types.Token _value37 = new org.apache.axis.types.Token("BOOKS-Children-Books");
    public static final org.apache.axis.types.Token _value38 = new org.apache.axis.types.Token("BOOKS-Computer-Books");
    public static final org.apache.axis.types.Token _value39 = new org.apache.axis.types.Token("BOOKS-Educational-and-Textbooks");
    public static final org.apache.axis.types.Token _value40 = new org.apache.axis.types.Token("BOOKS-Magazines");
    public static final org.apache.axis.types.Token _value41 = new org.apache.axis.types.Token("BOOKS-Fiction-and-Literature");
    public static final org.apache.axis.types.Token _value42 = new org.apache.axis.types.Token("BOOKS-NonFiction");
    public static final org.apache.axis.types.Token _value43 = new org.apache.axis.types.Token("BOOKS-Vintage-and-Collectibles");
    /**
     * BUSINESS-General opens seventeen BUSINESS texts, which run through _value60. That is the
     * second-largest group, after the nineteen SERVICES texts. Every BUSINESS text begins with
     * BUSINESS followed by a hyphen, and no text outside the group does, so that prefix with its
     * hyphen selects exactly these seventeen.
     */
    public static final org.apache.axis.types.Token _value44 = new org.apache.axis.types.Token("BUSINESS-General");
    public static final org.apache.axis.types.Token _value45 = new org.apache.axis.types.Token("BUSINESS-Agricultural");
    public static final org.apache.axis.types.Token _value46 = new org.apache.axis.types.Token("BUSINESS-Construction");
    public static final org.apache.axis.types.Token _value47 = new org.apache.axis.types.Token("BUSINESS-Educational");
    public static final org.apache.axis.types.Token _value48 = new org.apache.axis.types.Token("BUSINESS-Industrial");
    public static final org.apache.axis.types.Token _value49 = new org.apache.axis.types.Token("BUSINESS-Office-Supplies-and-Equipment");
    /**
     * BUSINESS-GeneralServices begins with the same characters as BUSINESS-General.
     * startsWith("BUSINESS-General") is therefore true for both value44 and value50. Code that
     * wants the General entry must test full equality, or compare the instance with value44 by
     * reference.
     */
    public static final org.apache.axis.types.Token _value50 = new org.apache.axis.types.Token("BUSINESS-GeneralServices");
    /**
     * BUSINESS-Advertising and COLLECTIBLES-Advertising further down share a subcategory but
     * differ in group, so they are distinct keys. fromString of each returns its own instance,
     * value51 or value79, and the two are never equal to each other.
     */
    public static final org.apache.axis.types.Token _value51 = new org.apache.axis.types.Token("BUSINESS-Advertising");
    public static final org.apache.axis.types.Token _value52 = new org.apache.axis.types.Token("BUSINESS-Employment");
    public static final org.apache.axis.types.Token _value53 = new org.apache.axis.types.Token("BUSINESS-Marketing");
    public static final org.apache.axis.types.Token _value54 = new org.apache.axis.types.Token("BUSINESS-Meeting-Planners");
    public static final org.apache.axis.types.Token _value55 = new org.apache.axis.types.Token("BUSINESS-Messaging-and-Paging-Services");
    public static final org.apache.axis.types.Token _value56 = new org.apache.axis.types.Token("BUSINESS-Seminars");
    /**
     * A group's General entry is not always first. Here it comes after seven others in the same
     * group, so code must not take the first entry of a group as its general one.
     */
    public static final org.apache.axis.types.Token _value57 = new org.apache.axis.types.Token("BUSINESS-Publishing");
    public static final org.apache.axis.types.Token _value58 = new org.apache.axis.types.Token("BUSINESS-Shipping-and-Packaging");
    public static final org.apache.axis.types.Token _value59 = new org.apache.axis.types.Token("BUSINESS-Wholesale");
    /**
     * BUSINESS-Industrial-Solvents extends BUSINESS-Industrial, _value48, by one more hyphenated
     * part. A startsWith test with BUSINESS-Industrial matches both texts. Only full equality
     * tells them apart, and that is the comparison the map lookup in fromValue performs.
     */
    public static final org.apache.axis.types.Token _value60 = new org.apache.axis.types.Token("BUSINESS-Industrial-Solvents");
    public static final org.apache.axis.types.Token _value61 = new org.apache.axis.types.Token("CAMERASANDPHOTOGRAPHY-General");
    public static final org.apache.axis.types.Token _value62 = new org.apache.axis.types.Token("CAMERASANDPHOTOGRAPHY-Accessories");
    public static final org.apache.axis.types.Token _value63 = new org.apache.axis.types.Token("CAMERASANDPHOTOGRAPHY-Cameras");
    public static final org.apache.axis.types.Token _value64 = new org.apache.axis.types.Token("CAMERASANDPHOTOGRAPHY-Video-Equipment");
    public static final org.apache.axis.types.Token _value65 = new org.apache.axis.types.Token("CAMERASANDPHOTOGRAPHY-Film");
    public static final org.apache.axis.types.Token _value66 = new org.apache.axis.types.Token("CAMERASANDPHOTOGRAPHY-Supplies");
    /**
     * CLOTHING opens with Accessories, not General. CAMERASANDPHOTOGRAPHY-Accessories, five
     * entries up, has the same subcategory under a different group, so value62 and value67 are
     * separate instances. As with the other shared subcategories, only the full text selects one
     * of them.
     */
    public static final org.apache.axis.types.Token _value67 = new org.apache.axis.types.Token("CLOTHING-Accessories");
    public static final org.apache.axis.types.Token _value68 = new org.apache.axis.types.Token("CLOTHING-Babies-Clothing-and-Supplies");
    public static final org.apache.axis.types.Token _value69 = new org.apache.axis.types.Token("CLOTHING-Childrens-Clothing");
    public static final org.apache.axis.types.Token _value70 = new org.apache.axis.types.Token("CLOTHING-Mens-Clothing");
    public static final org.apache.axis.types.Token _value71 = new org.apache.axis.types.Token("CLOTHING-Shoes");
    public static final org.apache.axis.types.Token _value72 = new org.apache.axis.types.Token("CLOTHING-Wedding-Clothing");
    public static final org.apache.axis.types.Token _value73 = new org.apache.axis.types.Token("CLOTHING-Womens-Clothing");
    /**
     * CLOTHING-General is the eighth of the eleven CLOTHING texts and comes after Accessories
     * through Womens-Clothing. Here the group's first entry is not its General entry, so code must
     * look General up by its full text: fromString("CLOTHING-General") returns value74.
     */
    public static final org.apache.axis.types.Token _value74 = new org.apache.axis.types.Token("CLOTHING-General");
    public static final org.apache.axis.types.Token _value75 = new org.apache.axis.types.Token("CLOTHING-Jewelry");
    public static final org.apache.axis.types.Token _value76 = new org.apache.axis.types.Token("CLOTHING-Watches-and-Clocks");
    public static final org.apache.axis.types.Token _value77 = new org.apache.axis.types.Token("CLOTHING-Rings");
    public static final org.apache.axis.types.Token _value78 = new org.apache.axis.types.Token("COLLECTIBLES-General");
    /**
     * COLLECTIBLES-Advertising is distinct from BUSINESS-Advertising above. A search over
     * subcategories for Advertising finds two instances in two groups, and the group part decides
     * which one a given text names.
     */
    public static final org.apache.axis.types.Token _value79 = new org.apache.axis.types.Token("COLLECTIBLES-Advertising");
    public static final org.apache.axis.types.Token _value80 = new org.apache.axis.types.Token("COLLECTIBLES-Animals");
    public static final org.apache.axis.types.Token _value81 = new org.apache.axis.types.Token("COLLECTIBLES-Animation");
    public static final org.apache.axis.types.Token _value82 = new org.apache.axis.types.Token("COLLECTIBLES-Coin-Operated-Banks-and-Casinos");
    public static final org.apache.axis.types.Token _value83 = new org.apache.axis.types.Token("COLLECTIBLES-Coins-and-Paper-Money");
    public static final org.apache.axis.types.Token _value84 = new org.apache.axis.types.Token("COLLECTIBLES-Comics");
    /**
     * COLLECTIBLES-Decorative repeats the subcategory of ANTIQUES-Decorative. They are value85 and
     * value4, two separate objects with separate map entries. Their hashCodes come from different
     * texts, so the two objects land in separate buckets and behave as distinct keys in any
     * hash-based collection.
     */
    public static final org.apache.axis.types.Token _value85 = new org.apache.axis.types.Token("COLLECTIBLES-Decorative");
    public static final org.apache.axis.types.Token _value86 = new org.apache.axis.types.Token("COLLECTIBLES-Disneyana");
    public static final org.apache.axis.types.Token _value87 = new org.apache.axis.types.Token("COLLECTIBLES-Holiday");
    public static final org.apache.axis.types.Token _value88 = new org.apache.axis.types.Token("COLLECTIBLES-Knives-and-Swords");
    public static final org.apache.axis.types.Token _value89 = new org.apache.axis.types.Token("COLLECTIBLES-Militaria");
    public static final org.apache.axis.types.Token _value90 = new org.apache.axis.types.Token("COLLECTIBLES-Postcards-and-Paper");
    public static final org.apache.axis.types.Token _value91 = new org.apache.axis.types.Token("COLLECTIBLES-Stamps");
    /**
     * COMPUTERHARDWAREANDSOFTWARE-General is this group's plain General text, but the group also
     * holds COMPUTERHARDWAREANDSOFTWARE-GeneralSoftware at _value100. A startsWith test with the
     * General text matches both value92 and value100, and equality picks out the one.
     */
    public static final org.apache.axis.types.Token _value92 = new org.apache.axis.types.Token("COMPUTERHARDWAREANDSOFTWARE-General");
    public static final org.apache.axis.types.Token _value93 = new org.apache.axis.types.Token("COMPUTERHARDWAREANDSOFTWARE-Desktop-PCs");
    public static final org.apache.axis.types.Token _value94 = new org.apache.axis.types.Token("COMPUTERHARDWAREANDSOFTWARE-Monitors");
    /**
     * This group has no plain General entry; it has GeneralTelecom here and GeneralElectronics
     * further down. Code that builds a group's General text by appending "-General" finds nothing
     * for this group.
     */
    public static final org.apache.axis.types.Token _value95 = new org.apache.axis.types.Token("COMPUTERHARDWAREANDSOFTWARE-Hardware");
    public static final org.apache.axis.types.Token _value96 = new org.apache.axis.types.Token("COMPUTERHARDWAREANDSOFTWARE-Peripherals");
    public static final org.apache.axis.types.Token _value97 = new org.apache.axis.types.Token("COMPUTERHARDWAREANDSOFTWARE-Laptops-Notebooks-PDAs");
    public static final org.apache.axis.types.Token _value98 = new org.apache.axis.types.Token("COMPUTERHARDWAREANDSOFTWARE-Networking-Equipment");
    public static final org.apache.axis.types.Token _value99 = new org.apache.axis.types.Token("COMPUTERHARDWAREANDSOFTWARE-Parts-and-Accessories");
    public static final org.apache.axis.types.Token _value100 = new org.apache.axis.types.Token("COMPUTERHARDWAREANDSOFTWARE-GeneralSoftware");
    public static final org.apache.axis.types.Token _value101 = new org.apache.axis.types.Token("COMPUTERHARDWAREANDSOFTWARE-Oem-Software");
    public static final org.apache.axis.types.Token _value102 = new org.apache.axis.types.Token("COMPUTERHARDWAREANDSOFTWARE-Academic-Software");
    public static final org.apache.axis.types.Token _value103 = new org.apache.axis.types.Token("COMPUTERHARDWAREANDSOFTWARE-Beta-Software");
    public static final org.apache.axis.types.Token _value104 = new org.apache.axis.types.Token("COMPUTERHARDWAREANDSOFTWARE-Game-Software");
    /**
     * Seven CULTUREANDRELIGION texts start here. The group name ends in ANDRELIGION, as does
     * NONPROFITPOLITICALANDRELIGION further down, so a test on the end of the group name matches
     * both groups. Compare the whole group name before the hyphen instead.
     */
    public static final org.apache.axis.types.Token _value105 = new org.apache.axis.types.Token("CULTUREANDRELIGION-General");
    public static final org.apache.axis.types.Token _value106 = new org.apache.axis.types.Token("CULTUREANDRELIGION-Christianity");
    public static final org.apache.axis.types.Token _value107 = new org.apache.axis.types.Token("CULTUREANDRELIGION-Metaphysical");
    public static final org.apache.axis.types.Token _value108 = new org.apache.axis.types.Token("CULTUREANDRELIGION-New-Age");
    public static final org.apache.axis.types.Token _value109 = new org.apache.axis.types.Token("CULTUREANDRELIGION-Organizations");
    public static final org.apache.axis.types.Token _value110 = new org.apache.axis.types.Token("CULTUREANDRELIGION-Other-Faiths");
    public static final org.apache.axis.types.Token _value111 = new org.apache.axis.types.Token("CULTUREANDRELIGION-Collectibles");
    /**
     * ELECTRONICSANDTELECOM, sixteen texts through _value127, has no plain General entry.
     * Appending -General to the group gives ELECTRONICSANDTELECOM-General, which is not in the
     * list, so fromString with that text throws IllegalArgumentException. The group's two
     * General-prefixed entries are GeneralTelecom here, value112, and GeneralElectronics five
     * entries on, value117.
     */
    public static final org.apache.axis.types.Token _value112 = new org.apache.axis.types.Token("ELECTRONICSANDTELECOM-GeneralTelecom");
    public static final org.apache.axis.types.Token _value113 = new org.apache.axis.types.Token("ELECTRONICSANDTELECOM-Cell-Phones-and-Pagers");
    public static final org.apache.axis.types.Token _value114 = new org.apache.axis.types.Token("ELECTRONICSANDTELECOM-Telephone-Cards");
    public static final org.apache.axis.types.Token _value115 = new org.apache.axis.types.Token("ELECTRONICSANDTELECOM-Telephone-Equipment");
    public static final org.apache.axis.types.Token _value116 = new org.apache.axis.types.Token("ELECTRONICSANDTELECOM-Telephone-Services");
    public static final org.apache.axis.types.Token _value117 = new org.apache.axis.types.Token("ELECTRONICSANDTELECOM-GeneralElectronics");
    public static final org.apache.axis.types.Token _value118 = new org.apache.axis.types.Token("ELECTRONICSANDTELECOM-Car-Audio-and-Electronics");
    public static final org.apache.axis.types.Token _value119 = new org.apache.axis.types.Token("ELECTRONICSANDTELECOM-Home-Electronics");
    public static final org.apache.axis.types.Token _value120 = new org.apache.axis.types.Token("ELECTRONICSANDTELECOM-Home-Audio");
    public static final org.apache.axis.types.Token _value121 = new org.apache.axis.types.Token("ELECTRONICSANDTELECOM-Gadgets-and-other-electronics");
    public static final org.apache.axis.types.Token _value122 = new org.apache.axis.types.Token("ELECTRONICSANDTELECOM-Batteries");
    /**
     * ScannersRadios joins two words with no hyphen, whereas most multiword subcategories in this
     * group separate their words with hyphens. A text built as Scanners-Radios is not in the list
     * and is rejected. The exact form here is the only one that returns value123.
     */
    public static final org.apache.axis.types.Token _value123 = new org.apache.axis.types.Token("ELECTRONICSANDTELECOM-ScannersRadios");
    public static final org.apache.axis.types.Token _value124 = new org.apache.axis.types.Token("ELECTRONICSANDTELECOM-Radar-Dectors");
    public static final org.apache.axis.types.Token _value125 = new org.apache.axis.types.Token("ELECTRONICSANDTELECOM-Radar-Jamming-Devices");
    public static final org.apache.axis.types.Token _value126 = new org.apache.axis.types.Token("ELECTRONICSANDTELECOM-Satellite-and-Cable-TV-Descramblers");
    public static final org.apache.axis.types.Token _value127 = new org.apache.axis.types.Token("ELECTRONICSANDTELECOM-Surveillance-Equipment");
    /**
     * ENTERTAINMENT-General opens seven ENTERTAINMENT texts. ENTERTAINMENT-Movies and
     * ENTERTAINMENT-Music sit beside ENTERTAINMENTMEMORABILIA-Movie and
     * ENTERTAINMENTMEMORABILIA-Music, with Movies plural in one group and Movie singular in the
     * other. Carrying a subcategory over from one group to the other therefore does not always
     * produce a text that exists there.
     */
    public static final org.apache.axis.types.Token _value128 = new org.apache.axis.types.Token("ENTERTAINMENT-General");
    public static final org.apache.axis.types.Token _value129 = new org.apache.axis.types.Token("ENTERTAINMENT-Movies");
    public static final org.apache.axis.types.Token _value130 = new org.apache.axis.types.Token("ENTERTAINMENT-Music");
    public static final org.apache.axis.types.Token _value131 = new org.apache.axis.types.Token("ENTERTAINMENT-Concerts");
    public static final org.apache.axis.types.Token _value132 = new org.apache.axis.types.Token("ENTERTAINMENT-Theater");
    public static final org.apache.axis.types.Token _value133 = new org.apache.axis.types.Token("ENTERTAINMENT-Bootleg-Recordings");
    public static final org.apache.axis.types.Token _value134 = new org.apache.axis.types.Token("ENTERTAINMENT-Promotional-Items");
    /**
     * ENTERTAINMENT and ENTERTAINMENTMEMORABILIA share a leading run of letters. A prefix test on
     * the group name alone matches both, so a group test has to include the hyphen.
     * MEDIAANDENTERTAINMENT below is a separate group again, and its Concerts and Theater texts
     * differ from the ENTERTAINMENT ones.
     */
    public static final org.apache.axis.types.Token _value135 = new org.apache.axis.types.Token("ENTERTAINMENTMEMORABILIA-General");
    public static final org.apache.axis.types.Token _value136 = new org.apache.axis.types.Token("ENTERTAINMENTMEMORABILIA-Autographs");
    public static final org.apache.axis.types.Token _value137 = new org.apache.axis.types.Token("ENTERTAINMENTMEMORABILIA-Limited-Editions");
    public static final org.apache.axis.types.Token _value138 = new org.apache.axis.types.Token("ENTERTAINMENTMEMORABILIA-Movie");
    /**
     * ENTERTAINMENTMEMORABILIA-Music and ENTERTAINMENT-Music share the subcategory Music, and here
     * that string does match exactly. They are still two instances, value139 and value130, because
     * the group part differs.
     */
    public static final org.apache.axis.types.Token _value139 = new org.apache.axis.types.Token("ENTERTAINMENTMEMORABILIA-Music");
    public static final org.apache.axis.types.Token _value140 = new org.apache.axis.types.Token("ENTERTAINMENTMEMORABILIA-Novelties");
    public static final org.apache.axis.types.Token _value141 = new org.apache.axis.types.Token("ENTERTAINMENTMEMORABILIA-Photos");
    public static final org.apache.axis.types.Token _value142 = new org.apache.axis.types.Token("ENTERTAINMENTMEMORABILIA-Posters");
    public static final org.apache.axis.types.Token _value143 = new org.apache.axis.types.Token("ENTERTAINMENTMEMORABILIA-Sports-and-Fan-Shop");
    public static final org.apache.axis.types.Token _value144 = new org.apache.axis.types.Token("ENTERTAINMENTMEMORABILIA-Science-Fiction");
    public static final org.apache.axis.types.Token _value145 = new org.apache.axis.types.Token("FOODDRINKANDNUTRITION-General");
    public static final org.apache.axis.types.Token _value146 = new org.apache.axis.types.Token("FOODDRINKANDNUTRITION-Coffee-and-Tea");
    public static final org.apache.axis.types.Token _value147 = new org.apache.axis.types.Token("FOODDRINKANDNUTRITION-Food-Products");
    public static final org.apache.axis.types.Token _value148 = new org.apache.axis.types.Token("FOODDRINKANDNUTRITION-Gourmet-Items");
    public static final org.apache.axis.types.Token _value149 = new org.apache.axis.types.Token("FOODDRINKANDNUTRITION-Health-and-Nutrition");
    public static final org.apache.axis.types.Token _value150 = new org.apache.axis.types.Token("FOODDRINKANDNUTRITION-Services");
    public static final org.apache.axis.types.Token _value151 = new org.apache.axis.types.Token("FOODDRINKANDNUTRITION-Vitamins-and-Supplements");
    public static final org.apache.axis.types.Token _value152 = new org.apache.axis.types.Token("FOODDRINKANDNUTRITION-Weight-Management-and-Health-Products");
    public static final org.apache.axis.types.Token _value153 = new org.apache.axis.types.Token("FOODDRINKANDNUTRITION-Restaurant");
    public static final org.apache.axis.types.Token _value154 = new org.apache.axis.types.Token("FOODDRINKANDNUTRITION-Tobacco-and-Cigars");
    public static final org.apache.axis.types.Token _value155 = new org.apache.axis.types.Token("FOODDRINKANDNUTRITION-Alcoholic-Beverages");
    public static final org.apache.axis.types.Token _value156 = new org.apache.axis.types.Token("GIFTSANDFLOWERS-General");
    public static final org.apache.axis.types.Token _value157 = new org.apache.axis.types.Token("GIFTSANDFLOWERS-Flowers");
    public static final org.apache.axis.types.Token _value158 = new org.apache.axis.types.Token("GIFTSANDFLOWERS-Greeting-Cards");
    public static final org.apache.axis.types.Token _value159 = new org.apache.axis.types.Token("GIFTSANDFLOWERS-Humorous-Gifts-and-Novelties");
    public static final org.apache.axis.types.Token _value160 = new org.apache.axis.types.Token("GIFTSANDFLOWERS-Personalized-Gifts");
    public static final org.apache.axis.types.Token _value161 = new org.apache.axis.types.Token("GIFTSANDFLOWERS-Products");
    public static final org.apache.axis.types.Token _value162 = new org.apache.axis.types.Token("GIFTSANDFLOWERS-Services");
    /**
     * Fourteen HOBBIESTOYSANDGAMES texts run through _value176. Games appears in the subcategories
     * of Games, Video-Games-and-Systems and BackupUnreleased-Games. A contains test on the
     * subcategory would match all three, while fromString matches exactly one.
     */
    public static final org.apache.axis.types.Token _value163 = new org.apache.axis.types.Token("HOBBIESTOYSANDGAMES-General");
    public static final org.apache.axis.types.Token _value164 = new org.apache.axis.types.Token("HOBBIESTOYSANDGAMES-Action-Figures");
    public static final org.apache.axis.types.Token _value165 = new org.apache.axis.types.Token("HOBBIESTOYSANDGAMES-Bean-Babies");
    public static final org.apache.axis.types.Token _value166 = new org.apache.axis.types.Token("HOBBIESTOYSANDGAMES-Barbies");
    public static final org.apache.axis.types.Token _value167 = new org.apache.axis.types.Token("HOBBIESTOYSANDGAMES-Bears");
    public static final org.apache.axis.types.Token _value168 = new org.apache.axis.types.Token("HOBBIESTOYSANDGAMES-Dolls");
    public static final org.apache.axis.types.Token _value169 = new org.apache.axis.types.Token("HOBBIESTOYSANDGAMES-Games");
    public static final org.apache.axis.types.Token _value170 = new org.apache.axis.types.Token("HOBBIESTOYSANDGAMES-Model-Kits");
    public static final org.apache.axis.types.Token _value171 = new org.apache.axis.types.Token("HOBBIESTOYSANDGAMES-Diecast-Toys-Vehicles");
    public static final org.apache.axis.types.Token _value172 = new org.apache.axis.types.Token("HOBBIESTOYSANDGAMES-Video-Games-and-Systems");
    public static final org.apache.axis.types.Token _value173 = new org.apache.axis.types.Token("HOBBIESTOYSANDGAMES-Vintage-and-Antique-Toys");
    public static final org.apache.axis.types.Token _value174 = new org.apache.axis.types.Token("HOBBIESTOYSANDGAMES-BackupUnreleased-Games");
    public static final org.apache.axis.types.Token _value175 = new org.apache.axis.types.Token("HOBBIESTOYSANDGAMES-Game-copying-hardwaresoftware");
    public static final org.apache.axis.types.Token _value176 = new org.apache.axis.types.Token("HOBBIESTOYSANDGAMES-Mod-Chips");
    public static final org.apache.axis.types.Token _value177 = new org.apache.axis.types.Token("HOMEANDGARDEN-General");
    public static final org.apache.axis.types.Token _value178 = new org.apache.axis.types.Token("HOMEANDGARDEN-Appliances");
    public static final org.apache.axis.types.Token _value179 = new org.apache.axis.types.Token("HOMEANDGARDEN-Bed-and-Bath");
    public static final org.apache.axis.types.Token _value180 = new org.apache.axis.types.Token("HOMEANDGARDEN-Furnishing-and-Decorating");
    public static final org.apache.axis.types.Token _value181 = new org.apache.axis.types.Token("HOMEANDGARDEN-Garden-Supplies");
    /**
     * HOMEANDGARDEN-Hardware-and-Tools and COMPUTERHARDWAREANDSOFTWARE-Hardware both use the word
     * Hardware, and the second group's name contains it as well. A search by word across texts
     * returns instances from both groups. The map holds them as unrelated keys.
     */
    public static final org.apache.axis.types.Token _value182 = new org.apache.axis.types.Token("HOMEANDGARDEN-Hardware-and-Tools");
    public static final org.apache.axis.types.Token _value183 = new org.apache.axis.types.Token("HOMEANDGARDEN-Household-Goods");
    public static final org.apache.axis.types.Token _value184 = new org.apache.axis.types.Token("HOMEANDGARDEN-Kitchenware");
    public static final org.apache.axis.types.Token _value185 = new org.apache.axis.types.Token("HOMEANDGARDEN-Rugs-and-Carpets");
    public static final org.apache.axis.types.Token _value186 = new org.apache.axis.types.Token("HOMEANDGARDEN-Security-and-Home-Defense");
    public static final org.apache.axis.types.Token _value187 = new org.apache.axis.types.Token("HOMEANDGARDEN-Plants-and-Seeds");
    /**
     * INTERNETANDNETWORKSERVICES-General opens eight texts. This group name contains SERVICES, so
     * a contains test for SERVICES matches this group as well as the SERVICES group. Only a test
     * for texts that begin with SERVICES followed by the hyphen isolates the latter.
     */
    public static final org.apache.axis.types.Token _value188 = new org.apache.axis.types.Token("INTERNETANDNETWORKSERVICES-General");
    public static final org.apache.axis.types.Token _value189 = new org.apache.axis.types.Token("INTERNETANDNETWORKSERVICES-Bulletin-board");
    /**
     * Three texts in this group, online-services, ecommerce-development and training-services,
     * start their subcategory in lower case, while the others start in upper case. Matching is
     * exact, so fromString("INTERNETANDNETWORKSERVICES-Online-Services") throws; only the
     * lower-case form returns value190. Code that changes case before a lookup would lose these
     * entries.
     */
    public static final org.apache.axis.types.Token _value190 = new org.apache.axis.types.Token("INTERNETANDNETWORKSERVICES-online-services");
    public static final org.apache.axis.types.Token _value191 = new org.apache.axis.types.Token("INTERNETANDNETWORKSERVICES-Auction-management-tools");
    public static final org.apache.axis.types.Token _value192 = new org.apache.axis.types.Token("INTERNETANDNETWORKSERVICES-ecommerce-development");
    public static final org.apache.axis.types.Token _value193 = new org.apache.axis.types.Token("INTERNETANDNETWORKSERVICES-training-services");
    public static final org.apache.axis.types.Token _value194 = new org.apache.axis.types.Token("INTERNETANDNETWORKSERVICES-Online-Malls");
    public static final org.apache.axis.types.Token _value195 = new org.apache.axis.types.Token("INTERNETANDNETWORKSERVICES-Web-hosting-and-design");
    /**
     * MEDIAANDENTERTAINMENT holds just three texts, through _value198. Its name shares the leading
     * letters MED with MEDICALANDPHARMACEUTICAL, which follows at once. A startsWith test shorter
     * than a whole group name can therefore match texts of both groups.
     */
    public static final org.apache.axis.types.Token _value196 = new org.apache.axis.types.Token("MEDIAANDENTERTAINMENT-General");
    public static final org.apache.axis.types.Token _value197 = new org.apache.axis.types.Token("MEDIAANDENTERTAINMENT-Concerts");
    public static final org.apache.axis.types.Token _value198 = new org.apache.axis.types.Token("MEDIAANDENTERTAINMENT-Theater");
    public static final org.apache.axis.types.Token _value199 = new org.apache.axis.types.Token("MEDICALANDPHARMACEUTICAL-General");
    public static final org.apache.axis.types.Token _value200 = new org.apache.axis.types.Token("MEDICALANDPHARMACEUTICAL-Medical");
    public static final org.apache.axis.types.Token _value201 = new org.apache.axis.types.Token("MEDICALANDPHARMACEUTICAL-Dental");
    public static final org.apache.axis.types.Token _value202 = new org.apache.axis.types.Token("MEDICALANDPHARMACEUTICAL-Opthamalic");
    public static final org.apache.axis.types.Token _value203 = new org.apache.axis.types.Token("MEDICALANDPHARMACEUTICAL-Prescription-Drugs");
    public static final org.apache.axis.types.Token _value204 = new org.apache.axis.types.Token("MEDICALANDPHARMACEUTICAL-Devices");
    /**
     * MONEYSERVICEBUSINESSES-General opens nine texts, which run through _value213. This group
     * name contains BUSINESS, so code that asks whether a text contains BUSINESS matches these
     * nine as well as the seventeen BUSINESS texts. Only a startsWith test on BUSINESS with its
     * hyphen picks out the BUSINESS group alone.
     */
    public static final org.apache.axis.types.Token _value205 = new org.apache.axis.types.Token("MONEYSERVICEBUSINESSES-General");
    public static final org.apache.axis.types.Token _value206 = new org.apache.axis.types.Token("MONEYSERVICEBUSINESSES-Remittance");
    public static final org.apache.axis.types.Token _value207 = new org.apache.axis.types.Token("MONEYSERVICEBUSINESSES-Wire-Transfer");
    /**
     * SERVICES holds both GeneralGovernment and, eight entries later, General. SERVICES-Medical
     * and SERVICES-Dental are different texts from the MEDICALANDPHARMACEUTICAL ones above, and
     * each maps to its own instance.
     */
    public static final org.apache.axis.types.Token _value208 = new org.apache.axis.types.Token("MONEYSERVICEBUSINESSES-Money-Orders");
    public static final org.apache.axis.types.Token _value209 = new org.apache.axis.types.Token("MONEYSERVICEBUSINESSES-Electronic-Cash");
    public static final org.apache.axis.types.Token _value210 = new org.apache.axis.types.Token("MONEYSERVICEBUSINESSES-Currency-DealerExchange");
    public static final org.apache.axis.types.Token _value211 = new org.apache.axis.types.Token("MONEYSERVICEBUSINESSES-Check-Cashier");
    public static final org.apache.axis.types.Token _value212 = new org.apache.axis.types.Token("MONEYSERVICEBUSINESSES-Travelers-Checks");
    public static final org.apache.axis.types.Token _value213 = new org.apache.axis.types.Token("MONEYSERVICEBUSINESSES-Stored-Value-Cards");
    public static final org.apache.axis.types.Token _value214 = new org.apache.axis.types.Token("NONPROFITPOLITICALANDRELIGION-General");
    public static final org.apache.axis.types.Token _value215 = new org.apache.axis.types.Token("NONPROFITPOLITICALANDRELIGION-Charities");
    public static final org.apache.axis.types.Token _value216 = new org.apache.axis.types.Token("NONPROFITPOLITICALANDRELIGION-Political");
    public static final org.apache.axis.types.Token _value217 = new org.apache.axis.types.Token("NONPROFITPOLITICALANDRELIGION-Religious");
    public static final org.apache.axis.types.Token _value218 = new org.apache.axis.types.Token("PETSANDANIMALS-General");
    public static final org.apache.axis.types.Token _value219 = new org.apache.axis.types.Token("PETSANDANIMALS-Supplies-and-Toys");
    public static final org.apache.axis.types.Token _value220 = new org.apache.axis.types.Token("PETSANDANIMALS-Wildlife-Products");
    public static final org.apache.axis.types.Token _value221 = new org.apache.axis.types.Token("REALESTATE-General");
    public static final org.apache.axis.types.Token _value222 = new org.apache.axis.types.Token("REALESTATE-Commercial");
    public static final org.apache.axis.types.Token _value223 = new org.apache.axis.types.Token("REALESTATE-Residential");
    public static final org.apache.axis.types.Token _value224 = new org.apache.axis.types.Token("REALESTATE-Time-Shares");
    /**
     * SERVICES is the largest group, with nineteen texts through _value243, and it opens with
     * GeneralGovernment rather than General. A startsWith test with SERVICES-General matches both
     * value225 and value230, so the General entry must be found by equality.
     */
    public static final org.apache.axis.types.Token _value225 = new org.apache.axis.types.Token("SERVICES-GeneralGovernment");
    public static final org.apache.axis.types.Token _value226 = new org.apache.axis.types.Token("SERVICES-Legal");
    public static final org.apache.axis.types.Token _value227 = new org.apache.axis.types.Token("SERVICES-Medical");
    public static final org.apache.axis.types.Token _value228 = new org.apache.axis.types.Token("SERVICES-Dental");
    public static final org.apache.axis.types.Token _value229 = new org.apache.axis.types.Token("SERVICES-Vision");
    /**
     * SERVICES-General is the sixth SERVICES text, five entries after GeneralGovernment.
     * fromString("SERVICES-General") returns value230, not value225.
     */
    public static final org.apache.axis.types.Token _value230 = new org.apache.axis.types.Token("SERVICES-General");
    public static final org.apache.axis.types.Token _value231 = new org.apache.axis.types.Token("SERVICES-Child-Care-Services");
    public static final org.apache.axis.types.Token _value232 = new org.apache.axis.types.Token("SERVICES-Consulting");
    public static final org.apache.axis.types.Token _value233 = new org.apache.axis.types.Token("SERVICES-ImportingExporting");
    public static final org.apache.axis.types.Token _value234 = new org.apache.axis.types.Token("SERVICES-InsuranceDirect");
    public static final org.apache.axis.types.Token _value235 = new org.apache.axis.types.Token("SERVICES-Financial-Services");
    public static final org.apache.axis.types.Token _value236 = new org.apache.axis.types.Token("SERVICES-Graphic-and-Commercial-Design");
    public static final org.apache.axis.types.Token _value237 = new org.apache.axis.types.Token("SERVICES-Landscaping");
    public static final org.apache.axis.types.Token _value238 = new org.apache.axis.types.Token("SERVICES-Locksmith");
    public static final org.apache.axis.types.Token _value239 = new org.apache.axis.types.Token("SERVICES-Online-Dating");
    public static final org.apache.axis.types.Token _value240 = new org.apache.axis.types.Token("SERVICES-Event-and-Wedding-Planning");
    public static final org.apache.axis.types.Token _value241 = new org.apache.axis.types.Token("SERVICES-Schools-and-Colleges");
    /**
     * Entertainment appears here as a subcategory inside SERVICES. This text is not one of the
     * ENTERTAINMENT group's texts, and only this full string returns value242.
     */
    public static final org.apache.axis.types.Token _value242 = new org.apache.axis.types.Token("SERVICES-Entertainment");
    public static final org.apache.axis.types.Token _value243 = new org.apache.axis.types.Token("SERVICES-Aggregators");
    public static final org.apache.axis.types.Token _value244 = new org.apache.axis.types.Token("SPORTSANDRECREATION-General");
    public static final org.apache.axis.types.Token _value245 = new org.apache.axis.types.Token("SPORTSANDRECREATION-Bicycles-and-Accessories");
    public static final org.apache.axis.types.Token _value246 = new org.apache.axis.types.Token("SPORTSANDRECREATION-Boating-Sailing-and-Accessories");
    public static final org.apache.axis.types.Token _value247 = new org.apache.axis.types.Token("SPORTSANDRECREATION-Camping-and-Survival");
    public static final org.apache.axis.types.Token _value248 = new org.apache.axis.types.Token("SPORTSANDRECREATION-Exercise-Equipment");
    public static final org.apache.axis.types.Token _value249 = new org.apache.axis.types.Token("SPORTSANDRECREATION-Fishing");
    public static final org.apache.axis.types.Token _value250 = new org.apache.axis.types.Token("SPORTSANDRECREATION-Golf");
    public static final org.apache.axis.types.Token _value251 = new org.apache.axis.types.Token("SPORTSANDRECREATION-Hunting");
    public static final org.apache.axis.types.Token _value252 = new org.apache.axis.types.Token("SPORTSANDRECREATION-Paintball");
    public static final org.apache.axis.types.Token _value253 = new org.apache.axis.types.Token("SPORTSANDRECREATION-Sporting-Goods");
    public static final org.apache.axis.types.Token _value254 = new org.apache.axis.types.Token("SPORTSANDRECREATION-Swimming-Pools-and-Spas");
    /**
     * TRAVEL-General opens the last upper-case group, eleven texts through _value265.
     * TRAVEL-Airlines, three entries on, is a prefix of TRAVEL-AirlinesSpirit-Air, so
     * startsWith("TRAVEL-Airlines") matches both value258 and value265.
     */
    public static final org.apache.axis.types.Token _value255 = new org.apache.axis.types.Token("TRAVEL-General");
    public static final org.apache.axis.types.Token _value256 = new org.apache.axis.types.Token("TRAVEL-Accommodations");
    public static final org.apache.axis.types.Token _value257 = new org.apache.axis.types.Token("TRAVEL-Agencies");
    public static final org.apache.axis.types.Token _value258 = new org.apache.axis.types.Token("TRAVEL-Airlines");
    public static final org.apache.axis.types.Token _value259 = new org.apache.axis.types.Token("TRAVEL-Auto-Rentals");
    public static final org.apache.axis.types.Token _value260 = new org.apache.axis.types.Token("TRAVEL-Cruises");
    public static final org.apache.axis.types.Token _value261 = new org.apache.axis.types.Token("TRAVEL-Other-Transportation");
    public static final org.apache.axis.types.Token _value262 = new org.apache.axis.types.Token("TRAVEL-Services");
    public static final org.apache.axis.types.Token _value263 = new org.apache.axis.types.Token("TRAVEL-Supplies");
    public static final org.apache.axis.types.Token _value264 = new org.apache.axis.types.Token("TRAVEL-Tours");
    /**
     * This text has two hyphens. Splitting at the first gives TRAVEL and AirlinesSpirit-Air, while
     * splitting at the last leaves Air, which appears nowhere else as a subcategory. It is the
     * final entry of an upper-case group; the one text that follows belongs to none.
     */
    public static final org.apache.axis.types.Token _value265 = new org.apache.axis.types.Token("TRAVEL-AirlinesSpirit-Air");
    /**
     * Like the first text, this one has no upper-case group prefix. Splitting on the first hyphen
     * gives "Other", which is not a group used anywhere else in the list.
     */
    public static final org.apache.axis.types.Token _value266 = new org.apache.axis.types.Token("Other-SubCategories");
    /**
     * Each instance here must come after the Token it is built from. A reference by simple name to
     * a static field declared further down does not compile. Written with the class name instead,
     * it would read null at this point, and the instance would be registered under a null key.
     * These lines put 266 entries into _table_, one per text. Their order only sets the order of
     * the puts, and since every text is unique, reordering them changes no lookup result.
     */
    public static final BusinessSubCategoryType value1 = new BusinessSubCategoryType(_value1);
    /**
     * value2 wraps ANTIQUES-General and is the second put into _table_, right after value1.
     * fromString("ANTIQUES-General") returns this object, and value2.toString() returns that text,
     * so a text-to-instance-to-text trip gives back the same string.
     */
    public static final BusinessSubCategoryType value2 = new BusinessSubCategoryType(_value2);
    public static final BusinessSubCategoryType value3 = new BusinessSubCategoryType(_value3);
    public static final BusinessSubCategoryType value4 = new BusinessSubCategoryType(_value4);
    public static final BusinessSubCategoryType value5 = new BusinessSubCategoryType(_value5);
    public static final BusinessSubCategoryType value6 = new BusinessSubCategoryType(_value6);
    /**
     * Each valueN is built from the _valueN with the same N, so value7 wraps ANTIQUES-Glass. A
     * line that paired a constant with another index would give that constant a text that does not
     * match its number. If two lines passed the same Token, the later put would replace the
     * earlier one in _table_, leaving the first constant unreachable through fromValue.
     */
    public static final BusinessSubCategoryType value7 = new BusinessSubCategoryType(_value7);
    public static final BusinessSubCategoryType value8 = new BusinessSubCategoryType(_value8);
    public static final BusinessSubCategoryType value9 = new BusinessSubCategoryType(_value9);
    public static final BusinessSubCategoryType value10 = new BusinessSubCategoryType(_value10);
    public static final BusinessSubCategoryType value11 = new BusinessSubCategoryType(_value11);
    public static final BusinessSubCategoryType value12 = new BusinessSubCategoryType(_value12);
    public static final BusinessSubCategoryType value13 = new BusinessSubCategoryType(_value13);
    public static final BusinessSubCategoryType value14 = new BusinessSubCategoryType(_value14);
    public static final BusinessSubCategoryType value15 = new BusinessSubCategoryType(_value15);
    public static final BusinessSubCategoryType value16 = new BusinessSubCategoryType(_value16);
    public static final BusinessSubCategoryType value17 = new BusinessSubCategoryType(_value17);
    public static final BusinessSubCategoryType value18 = new BusinessSubCategoryType(_value18);
    public static final BusinessSubCategoryType value19 = new BusinessSubCategoryType(_value19);
    public static final BusinessSubCategoryType value20 = new BusinessSubCategoryType(_value20);
    public static final BusinessSubCategoryType value21 = new BusinessSubCategoryType(_value21);
    public static final BusinessSubCategoryType value22 = new BusinessSubCategoryType(_value22);
    public static final BusinessSubCategoryType value23 = new BusinessSubCategoryType(_value23);
    public static final BusinessSubCategoryType value24 = new BusinessSubCategoryType(_value24);
    public static final BusinessSubCategoryType value25 = new BusinessSubCategoryType(_value25);
    public static final BusinessSubCategoryType value26 = new BusinessSubCategoryType(_value26);
    public static final BusinessSubCategoryType value27 = new BusinessSubCategoryType(_value27);
    public static final BusinessSubCategoryType value28 = new BusinessSubCategoryType(_value28);
    public static final BusinessSubCategoryType value29 = new BusinessSubCategoryType(_value29);
    public static final BusinessSubCategoryType value30 = new BusinessSubCategoryType(_value30);
    public static final BusinessSubCategoryType value31 = new BusinessSubCategoryType(_value31);
    public static final BusinessSubCategoryType value32 = new BusinessSubCategoryType(_value32);
    public static final BusinessSubCategoryType value33 = new BusinessSubCategoryType(_value33);
    public static final BusinessSubCategoryType value34 = new BusinessSubCategoryType(_value34);
    public static final BusinessSubCategoryType value35 = new BusinessSubCategoryType(_value35);
    public static final BusinessSubCategoryType value36 = new BusinessSubCategoryType(_value36);
    public static final BusinessSubCategoryType value37 = new BusinessSubCategoryType(_value37);
    public static final BusinessSubCategoryType value38 = new BusinessSubCategoryType(_value38);
    public static final BusinessSubCategoryType value39 = new BusinessSubCategoryType(_value39);
    public static final BusinessSubCategoryType value40 = new BusinessSubCategoryType(_value40);
    public static final BusinessSubCategoryType value41 = new BusinessSubCategoryType(_value41);
    public static final BusinessSubCategoryType value42 = new BusinessSubCategoryType(_value42);
    public static final BusinessSubCategoryType value43 = new BusinessSubCategoryType(_value43);
    /**
     * value44 is the BUSINESS-General instance. Because equals is identity, sub ==
     * BusinessSubCategoryType.value44 and sub.equals(value44) give the same answer for any sub
     * obtained from fromString or fromValue.
     */
    public static final BusinessSubCategoryType value44 = new BusinessSubCategoryType(_value44);
    public static final BusinessSubCategoryType value45 = new BusinessSubCategoryType(_value45);
    public static final BusinessSubCategoryType value46 = new BusinessSubCategoryType(_value46);
    public static final BusinessSubCategoryType value47 = new BusinessSubCategoryType(_value47);
    public static final BusinessSubCategoryType value48 = new BusinessSubCategoryType(_value48);
    public static final BusinessSubCategoryType value49 = new BusinessSubCategoryType(_value49);
    public static final BusinessSubCategoryType value50 = new BusinessSubCategoryType(_value50);
    public static final BusinessSubCategoryType value51 = new BusinessSubCategoryType(_value51);
    public static final BusinessSubCategoryType value52 = new BusinessSubCategoryType(_value52);
    public static final BusinessSubCategoryType value53 = new BusinessSubCategoryType(_value53);
    public static final BusinessSubCategoryType value54 = new BusinessSubCategoryType(_value54);
    public static final BusinessSubCategoryType value55 = new BusinessSubCategoryType(_value55);
    public static final BusinessSubCategoryType value56 = new BusinessSubCategoryType(_value56);
    public static final BusinessSubCategoryType value57 = new BusinessSubCategoryType(_value57);
    public static final BusinessSubCategoryType value58 = new BusinessSubCategoryType(_value58);
    public static final BusinessSubCategoryType value59 = new BusinessSubCategoryType(_value59);
    public static final BusinessSubCategoryType value60 = new BusinessSubCategoryType(_value60);
    public static final BusinessSubCategoryType value61 = new BusinessSubCategoryType(_value61);
    public static final BusinessSubCategoryType value62 = new BusinessSubCategoryType(_value62);
    public static final BusinessSubCategoryType value63 = new BusinessSubCategoryType(_value63);
    public static final BusinessSubCategoryType value64 = new BusinessSubCategoryType(_value64);
    public static final BusinessSubCategoryType value65 = new BusinessSubCategoryType(_value65);
    public static final BusinessSubCategoryType value66 = new BusinessSubCategoryType(_value66);
    public static final BusinessSubCategoryType value67 = new BusinessSubCategoryType(_value67);
    public static final BusinessSubCategoryType value68 = new BusinessSubCategoryType(_value68);
    public static final BusinessSubCategoryType value69 = new BusinessSubCategoryType(_value69);
    public static final BusinessSubCategoryType value70 = new BusinessSubCategoryType(_value70);
    public static final BusinessSubCategoryType value71 = new BusinessSubCategoryType(_value71);
    public static final BusinessSubCategoryType value72 = new BusinessSubCategoryType(_value72);
    public static final BusinessSubCategoryType value73 = new BusinessSubCategoryType(_value73);
    /**
     * value74 holds CLOTHING-General, which sits in the middle of its group. The number in a
     * constant's name reflects only its place in the declaration list. It says nothing about which
     * entry of a group is General.
     */
    public static final BusinessSubCategoryType value74 = new BusinessSubCategoryType(_value74);
    public static final BusinessSubCategoryType value75 = new BusinessSubCategoryType(_value75);
    public static final BusinessSubCategoryType value76 = new BusinessSubCategoryType(_value76);
    public static final BusinessSubCategoryType value77 = new BusinessSubCategoryType(_value77);
    public static final BusinessSubCategoryType value78 = new BusinessSubCategoryType(_value78);
    public static final BusinessSubCategoryType value79 = new BusinessSubCategoryType(_value79);
    public static final BusinessSubCategoryType value80 = new BusinessSubCategoryType(_value80);
    public static final BusinessSubCategoryType value81 = new BusinessSubCategoryType(_value81);
    public static final BusinessSubCategoryType value82 = new BusinessSubCategoryType(_value82);
    public static final BusinessSubCategoryType value83 = new BusinessSubCategoryType(_value83);
    public static final BusinessSubCategoryType value84 = new BusinessSubCategoryType(_value84);
    public static final BusinessSubCategoryType value85 = new BusinessSubCategoryType(_value85);
    public static final BusinessSubCategoryType value86 = new BusinessSubCategoryType(_value86);
    public static final BusinessSubCategoryType value87 = new BusinessSubCategoryType(_value87);
    public static final BusinessSubCategoryType value88 = new BusinessSubCategoryType(_value88);
    public static final BusinessSubCategoryType value89 = new BusinessSubCategoryType(_value89);
    public static final BusinessSubCategoryType value90 = new BusinessSubCategoryType(_value90);
    public static final BusinessSubCategoryType value91 = new BusinessSubCategoryType(_value91);
    public static final BusinessSubCategoryType value92 = new BusinessSubCategoryType(_value92);
    public static final BusinessSubCategoryType value93 = new BusinessSubCategoryType(_value93);
    public static final BusinessSubCategoryType value94 = new BusinessSubCategoryType(_value94);
    public static final BusinessSubCategoryType value95 = new BusinessSubCategoryType(_value95);
    public static final BusinessSubCategoryType value96 = new BusinessSubCategoryType(_value96);
    public static final BusinessSubCategoryType value97 = new BusinessSubCategoryType(_value97);
    public static final BusinessSubCategoryType value98 = new BusinessSubCategoryType(_value98);
    public static final BusinessSubCategoryType value99 = new BusinessSubCategoryType(_value99);
    public static final BusinessSubCategoryType value100 = new BusinessSubCategoryType(_value100);
    public static final BusinessSubCategoryType value101 = new BusinessSubCategoryType(_value101);
    public static final BusinessSubCategoryType value102 = new BusinessSubCategoryType(_value102);
    public static final BusinessSubCategoryType value103 = new BusinessSubCategoryType(_value103);
    public static final BusinessSubCategoryType value104 = new BusinessSubCategoryType(_value104);
    public static final BusinessSubCategoryType value105 = new BusinessSubCategoryType(_value105);
    public static final BusinessSubCategoryType value106 = new BusinessSubCategoryType(_value106);
    public static final BusinessSubCategoryType value107 = new BusinessSubCategoryType(_value107);
    public static final BusinessSubCategoryType value108 = new BusinessSubCategoryType(_value108);
    public static final BusinessSubCategoryType value109 = new BusinessSubCategoryType(_value109);
    public static final BusinessSubCategoryType value110 = new BusinessSubCategoryType(_value110);
    public static final BusinessSubCategoryType value111 = new BusinessSubCategoryType(_value111);
    /**
     * value112 wraps ELECTRONICSANDTELECOM-GeneralTelecom, and value117, five lines below, wraps
     * GeneralElectronics. These two are the only General-prefixed instances of that group.
     */
    public static final BusinessSubCategoryType value112 = new BusinessSubCategoryType(_value112);
    public static final BusinessSubCategoryType value113 = new BusinessSubCategoryType(_value113);
    public static final BusinessSubCategoryType value114 = new BusinessSubCategoryType(_value114);
    public static final BusinessSubCategoryType value115 = new BusinessSubCategoryType(_value115);
    public static final BusinessSubCategoryType value116 = new BusinessSubCategoryType(_value116);
    public static final BusinessSubCategoryType value117 = new BusinessSubCategoryType(_value117);
    public static final BusinessSubCategoryType value118 = new BusinessSubCategoryType(_value118);
    public static final BusinessSubCategoryType value119 = new BusinessSubCategoryType(_value119);
    public static final BusinessSubCategoryType value120 = new BusinessSubCategoryType(_value120);
    public static final BusinessSubCategoryType value121 = new BusinessSubCategoryType(_value121);
    public static final BusinessSubCategoryType value122 = new BusinessSubCategoryType(_value122);
    public static final BusinessSubCategoryType value123 = new BusinessSubCategoryType(_value123);
    public static final BusinessSubCategoryType value124 = new BusinessSubCategoryType(_value124);
    public static final BusinessSubCategoryType value125 = new BusinessSubCategoryType(_value125);
    public static final BusinessSubCategoryType value126 = new BusinessSubCategoryType(_value126);
    public static final BusinessSubCategoryType value127 = new BusinessSubCategoryType(_value127);
    public static final BusinessSubCategoryType value128 = new BusinessSubCategoryType(_value128);
    public static final BusinessSubCategoryType value129 = new BusinessSubCategoryType(_value129);
    public static final BusinessSubCategoryType value130 = new BusinessSubCategoryType(_value130);
    public static final BusinessSubCategoryType value131 = new BusinessSubCategoryType(_value131);
    public static final BusinessSubCategoryType value132 = new BusinessSubCategoryType(_value132);
    public static final BusinessSubCategoryType value133 = new BusinessSubCategoryType(_value133);
    public static final BusinessSubCategoryType value134 = new BusinessSubCategoryType(_value134);
    /**
     * value135 wraps ENTERTAINMENTMEMORABILIA-General, and value128 wraps ENTERTAINMENT-General.
     * They are separate objects, so value128.equals(value135) is false, and their hashCodes come
     * from different texts.
     */
    public static final BusinessSubCategoryType value135 = new BusinessSubCategoryType(_value135);
    public static final BusinessSubCategoryType value136 = new BusinessSubCategoryType(_value136);
    public static final BusinessSubCategoryType value137 = new BusinessSubCategoryType(_value137);
    public static final BusinessSubCategoryType value138 = new BusinessSubCategoryType(_value138);
    public static final BusinessSubCategoryType value139 = new BusinessSubCategoryType(_value139);
    public static final BusinessSubCategoryType value140 = new BusinessSubCategoryType(_value140);
    public static final BusinessSubCategoryType value141 = new BusinessSubCategoryType(_value141);
    public static final BusinessSubCategoryType value142 = new BusinessSubCategoryType(_value142);
    public static final BusinessSubCategoryType value143 = new BusinessSubCategoryType(_value143);
    public static final BusinessSubCategoryType value144 = new BusinessSubCategoryType(_value144);
    public static final BusinessSubCategoryType value145 = new BusinessSubCategoryType(_value145);
    public static final BusinessSubCategoryType value146 = new BusinessSubCategoryType(_value146);
    public static final BusinessSubCategoryType value147 = new BusinessSubCategoryType(_value147);
    public static final BusinessSubCategoryType value148 = new BusinessSubCategoryType(_value148);
    public static final BusinessSubCategoryType value149 = new BusinessSubCategoryType(_value149);
    public static final BusinessSubCategoryType value150 = new BusinessSubCategoryType(_value150);
    public static final BusinessSubCategoryType value151 = new BusinessSubCategoryType(_value151);
    public static final BusinessSubCategoryType value152 = new BusinessSubCategoryType(_value152);
    public static final BusinessSubCategoryType value153 = new BusinessSubCategoryType(_value153);
    public static final BusinessSubCategoryType value154 = new BusinessSubCategoryType(_value154);
    public static final BusinessSubCategoryType value155 = new BusinessSubCategoryType(_value155);
    public static final BusinessSubCategoryType value156 = new BusinessSubCategoryType(_value156);
    public static final BusinessSubCategoryType value157 = new BusinessSubCategoryType(_value157);
    public static final BusinessSubCategoryType value158 = new BusinessSubCategoryType(_value158);
    public static final BusinessSubCategoryType value159 = new BusinessSubCategoryType(_value159);
    public static final BusinessSubCategoryType value160 = new BusinessSubCategoryType(_value160);
    public static final BusinessSubCategoryType value161 = new BusinessSubCategoryType(_value161);
    public static final BusinessSubCategoryType value162 = new BusinessSubCategoryType(_value162);
    public static final BusinessSubCategoryType value163 = new BusinessSubCategoryType(_value163);
    public static final BusinessSubCategoryType value164 = new BusinessSubCategoryType(_value164);
    public static final BusinessSubCategoryType value165 = new BusinessSubCategoryType(_value165);
    public static final BusinessSubCategoryType value166 = new BusinessSubCategoryType(_value166);
    public static final BusinessSubCategoryType value167 = new BusinessSubCategoryType(_value167);
    public static final BusinessSubCategoryType value168 = new BusinessSubCategoryType(_value168);
    public static final BusinessSubCategoryType value169 = new BusinessSubCategoryType(_value169);
    public static final BusinessSubCategoryType value170 = new BusinessSubCategoryType(_value170);
    public static final BusinessSubCategoryType value171 = new BusinessSubCategoryType(_value171);
    public static final BusinessSubCategoryType value172 = new BusinessSubCategoryType(_value172);
    public static final BusinessSubCategoryType value173 = new BusinessSubCategoryType(_value173);
    public static final BusinessSubCategoryType value174 = new BusinessSubCategoryType(_value174);
    public static final BusinessSubCategoryType value175 = new BusinessSubCategoryType(_value175);
    public static final BusinessSubCategoryType value176 = new BusinessSubCategoryType(_value176);
    public static final BusinessSubCategoryType value177 = new BusinessSubCategoryType(_value177);
    public static final BusinessSubCategoryType value178 = new BusinessSubCategoryType(_value178);
    public static final BusinessSubCategoryType value179 = new BusinessSubCategoryType(_value179);
    public static final BusinessSubCategoryType value180 = new BusinessSubCategoryType(_value180);
    public static final BusinessSubCategoryType value181 = new BusinessSubCategoryType(_value181);
    public static final BusinessSubCategoryType value182 = new BusinessSubCategoryType(_value182);
    public static final BusinessSubCategoryType value183 = new BusinessSubCategoryType(_value183);
    public static final BusinessSubCategoryType value184 = new BusinessSubCategoryType(_value184);
    public static final BusinessSubCategoryType value185 = new BusinessSubCategoryType(_value185);
    public static final BusinessSubCategoryType value186 = new BusinessSubCategoryType(_value186);
    public static final BusinessSubCategoryType value187 = new BusinessSubCategoryType(_value187);
    public static final BusinessSubCategoryType value188 = new BusinessSubCategoryType(_value188);
    public static final BusinessSubCategoryType value189 = new BusinessSubCategoryType(_value189);
    /**
     * value190 carries the lower-case INTERNETANDNETWORKSERVICES-online-services. toString returns
     * that casing, so passing its output to fromString returns value190 again, while any recased
     * copy of the text is rejected.
     */
    public static final BusinessSubCategoryType value190 = new BusinessSubCategoryType(_value190);
    public static final BusinessSubCategoryType value191 = new BusinessSubCategoryType(_value191);
    public static final BusinessSubCategoryType value192 = new BusinessSubCategoryType(_value192);
    public static final BusinessSubCategoryType value193 = new BusinessSubCategoryType(_value193);
    public static final BusinessSubCategoryType value194 = new BusinessSubCategoryType(_value194);
    public static final BusinessSubCategoryType value195 = new BusinessSubCategoryType(_value195);
    public static final BusinessSubCategoryType value196 = new BusinessSubCategoryType(_value196);
    public static final BusinessSubCategoryType value197 = new BusinessSubCategoryType(_value197);
    public static final BusinessSubCategoryType value198 = new BusinessSubCategoryType(_value198);
    public static final BusinessSubCategoryType value199 = new BusinessSubCategoryType(_value199);
    public static final BusinessSubCategoryType value200 = new BusinessSubCategoryType(_value200);
    public static final BusinessSubCategoryType value201 = new BusinessSubCategoryType(_value201);
    public static final BusinessSubCategoryType value202 = new BusinessSubCategoryType(_value202);
    public static final BusinessSubCategoryType value203 = new BusinessSubCategoryType(_value203);
    public static final BusinessSubCategoryType value204 = new BusinessSubCategoryType(_value204);
    public static final BusinessSubCategoryType value205 = new BusinessSubCategoryType(_value205);
    public static final BusinessSubCategoryType value206 = new BusinessSubCategoryType(_value206);
    public static final BusinessSubCategoryType value207 = new BusinessSubCategoryType(_value207);
    public static final BusinessSubCategoryType value208 = new BusinessSubCategoryType(_value208);
    public static final BusinessSubCategoryType value209 = new BusinessSubCategoryType(_value209);
    public static final BusinessSubCategoryType value210 = new BusinessSubCategoryType(_value210);
    public static final BusinessSubCategoryType value211 = new BusinessSubCategoryType(_value211);
    public static final BusinessSubCategoryType value212 = new BusinessSubCategoryType(_value212);
    public static final BusinessSubCategoryType value213 = new BusinessSubCategoryType(_value213);
    public static final BusinessSubCategoryType value214 = new BusinessSubCategoryType(_value214);
    public static final BusinessSubCategoryType value215 = new BusinessSubCategoryType(_value215);
    public static final BusinessSubCategoryType value216 = new BusinessSubCategoryType(_value216);
    public static final BusinessSubCategoryType value217 = new BusinessSubCategoryType(_value217);
    public static final BusinessSubCategoryType value218 = new BusinessSubCategoryType(_value218);
    public static final BusinessSubCategoryType value219 = new BusinessSubCategoryType(_value219);
    public static final BusinessSubCategoryType value220 = new BusinessSubCategoryType(_value220);
    public static final BusinessSubCategoryType value221 = new BusinessSubCategoryType(_value221);
    public static final BusinessSubCategoryType value222 = new BusinessSubCategoryType(_value222);
    public static final BusinessSubCategoryType value223 = new BusinessSubCategoryType(_value223);
    public static final BusinessSubCategoryType value224 = new BusinessSubCategoryType(_value224);
    public static final BusinessSubCategoryType value225 = new BusinessSubCategoryType(_value225);
    public static final BusinessSubCategoryType value226 = new BusinessSubCategoryType(_value226);
    public static final BusinessSubCategoryType value227 = new BusinessSubCategoryType(_value227);
    public static final BusinessSubCategoryType value228 = new BusinessSubCategoryType(_value228);
    public static final BusinessSubCategoryType value229 = new BusinessSubCategoryType(_value229);
    /**
     * value230 is SERVICES-General and value225 is SERVICES-GeneralGovernment. Code that needs the
     * group's General instance should reference value230 directly rather than search for texts
     * that start with SERVICES-General.
     */
    public static final BusinessSubCategoryType value230 = new BusinessSubCategoryType(_value230);
    public static final BusinessSubCategoryType value231 = new BusinessSubCategoryType(_value231);
    public static final BusinessSubCategoryType value232 = new BusinessSubCategoryType(_value232);
    public static final BusinessSubCategoryType value233 = new BusinessSubCategoryType(_value233);
    public static final BusinessSubCategoryType value234 = new BusinessSubCategoryType(_value234);
    public static final BusinessSubCategoryType value235 = new BusinessSubCategoryType(_value235);
    public static final BusinessSubCategoryType value236 = new BusinessSubCategoryType(_value236);
    public static final BusinessSubCategoryType value237 = new BusinessSubCategoryType(_value237);
    public static final BusinessSubCategoryType value238 = new BusinessSubCategoryType(_value238);
    public static final BusinessSubCategoryType value239 = new BusinessSubCategoryType(_value239);
    public static final BusinessSubCategoryType value240 = new BusinessSubCategoryType(_value240);
    public static final BusinessSubCategoryType value241 = new BusinessSubCategoryType(_value241);
    public static final BusinessSubCategoryType value242 = new BusinessSubCategoryType(_value242);
    public static final BusinessSubCategoryType value243 = new BusinessSubCategoryType(_value243);
    public static final BusinessSubCategoryType value244 = new BusinessSubCategoryType(_value244);
    public static final BusinessSubCategoryType value245 = new BusinessSubCategoryType(_value245);
    public static final BusinessSubCategoryType value246 = new BusinessSubCategoryType(_value246);
    public static final BusinessSubCategoryType value247 = new BusinessSubCategoryType(_value247);
    public static final BusinessSubCategoryType value248 = new BusinessSubCategoryType(_value248);
    public static final BusinessSubCategoryType value249 = new BusinessSubCategoryType(_value249);
    public static final BusinessSubCategoryType value250 = new BusinessSubCategoryType(_value250);
    public static final BusinessSubCategoryType value251 = new BusinessSubCategoryType(_value251);
    public static final BusinessSubCategoryType value252 = new BusinessSubCategoryType(_value252);
    public static final BusinessSubCategoryType value253 = new BusinessSubCategoryType(_value253);
    public static final BusinessSubCategoryType value254 = new BusinessSubCategoryType(_value254);
    public static final BusinessSubCategoryType value255 = new BusinessSubCategoryType(_value255);
    public static final BusinessSubCategoryType value256 = new BusinessSubCategoryType(_value256);
    public static final BusinessSubCategoryType value257 = new BusinessSubCategoryType(_value257);
    public static final BusinessSubCategoryType value258 = new BusinessSubCategoryType(_value258);
    public static final BusinessSubCategoryType value259 = new BusinessSubCategoryType(_value259);
    public static final BusinessSubCategoryType value260 = new BusinessSubCategoryType(_value260);
    public static final BusinessSubCategoryType value261 = new BusinessSubCategoryType(_value261);
    public static final BusinessSubCategoryType value262 = new BusinessSubCategoryType(_value262);
    public static final BusinessSubCategoryType value263 = new BusinessSubCategoryType(_value263);
    public static final BusinessSubCategoryType value264 = new BusinessSubCategoryType(_value264);
    /**
     * value265 is the last TRAVEL instance. The one after it, value266, makes the final put, after
     * which _table_ holds 266 entries, one for each Token constant declared above, and the static
     * initializer ends.
     */
    public static final BusinessSubCategoryType value265 = new BusinessSubCategoryType(_value265);
    /**
     * Adding a value takes two steps: a Token in the block above and an instance here. A Token
     * with no instance is never registered, so fromValue and fromString reject its text.
     */
    public static final BusinessSubCategoryType value266 = new BusinessSubCategoryType(_value266);

    /**
     * Returns the Token held in _value_ itself, the same object that serves as this instance's key
     * in _table_.
     */
    public org.apache.axis.types.Token getValue() { return _value_;}
    /**
     * Maps a Token to its registered instance. A null argument, or a Token whose text is not in
     * the list, throws IllegalArgumentException. For null, HashMap.get returns null because no
     * entry has a null key. The returned object is always one of the valueN constants, unless
     * other instances have been constructed.
     */
    public static BusinessSubCategoryType fromValue(org.apache.axis.types.Token value)
          throws IllegalArgumentException {
        // HashMap.get finds the entry through the Token's hash and equals, not through the
        // reference. For example, fromValue(new Token("TRAVEL-Tours")) returns value264 even
        // though the argument is a different object from _value264. A text with no entry, such as
        // TRAVEL-Trains, gives null here, which the next line turns into an exception.
        BusinessSubCategoryType enumeration = _table_.get(value);
        // The exception carries no message, so the caller cannot see from it which text was
        // rejected.
        if (enumeration==null) throw new IllegalArgumentException();
        // This line is reached only with a non-null instance, so fromValue never returns null.
        // Repeated calls with the same text return the very same object. That is what lets the
        // identity-based equals give correct answers for values obtained here.
        return enumeration;
    }
    /**
     * Parses a plain string into its instance. For example, fromString("ANTIQUES-Glass") returns
     * value7, while "antiques-glass" throws because the match is exact, including case. Every
     * failure, whether null, text the Token constructor refuses, or text not in the list, surfaces
     * as IllegalArgumentException.
     */
    public static BusinessSubCategoryType fromString(String value)
          throws IllegalArgumentException {
        // For an unknown text, fromValue already throws IllegalArgumentException on its own. The
        // catch below still replaces it with a new one, so the original stack trace is dropped and
        // the trace that reaches the caller starts in fromString.
        try {
            // Both steps can fail: building the Token from the raw string, and the lookup in
            // fromValue. Either failure lands in the catch below.
            return fromValue(new org.apache.axis.types.Token(value));
        } catch (Exception e) {
            // Rethrown with no message and no cause, so an unknown text, a text the Token
            // constructor refuses and a null argument all look the same to the caller. Only
            // Exception is caught, so Errors pass through unchanged.
            throw new IllegalArgumentException();
        }
    }
    /**
     * Identity comparison is enough because each text has only one instance. The constants are
     * created once during class initialization, and readResolve maps deserialized copies back onto
     * them. An object of another class, or null, is never equal.
     */
    public boolean equals(Object obj) {return (obj == this);}
    /**
     * Derived from the token text, so it stays consistent with identity equals: the same object
     * always has the same text. Unlike an identity hash, it is also the same number in every JVM
     * run, because String.hashCode is defined by the characters alone.
     */
    public int hashCode() { return toString().hashCode();}
    /**
     * Gives the bare token text, for example "ANTIQUES-Glass" for value7. It is the same string
     * fromString accepts, so toString followed by fromString returns the same instance.
     */
    public String toString() { return _value_.toString();}
    /**
     * Deserialization creates a fresh object, and returning the registered instance in its place
     * discards that copy, so identity equals keeps working across serialization. If the stream
     * holds a text that is not in the list, fromValue throws IllegalArgumentException. That
     * exception is unchecked, so it propagates out of readObject as is rather than as an
     * ObjectStreamException.
     */
    public Object readResolve() throws java.io.ObjectStreamException { return fromValue(_value_);}
}
