package digitalread.news.hindinewspaper;

/**
 * Pairs a title with its row type in CustomAdapter1. Both fields are package-visible.
 */
class Singlerow1 {
    String title;
    int viewType;
    Singlerow1(String title,int viewType){
        this.title=title;
        this.viewType=viewType;
    }

}
