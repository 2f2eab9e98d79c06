package digitalread.news.hindinewspaper;

/**
 * Pairs a title with a count. Both fields are package-visible.
 */
class Singlerow1 {
    String title;
    int count;
    Singlerow1(String title,int count){
        this.title=title;
        this.count=count;
    }

}
