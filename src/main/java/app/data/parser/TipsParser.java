/*
 * Scrapes a tips page into ReviewItem objects, one for each tip element inside each tips list.
 * Each item carries the tip's header text, the home and guest team names and the info text. An
 * IOException is printed, and the items collected before it are returned.
 */
package app.data.parser;

import org.jsoup.nodes.Element;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.sport.core.review.ReviewItem;

public class TipsParser {

    public List<ReviewItem> fetchTips() {
        List<ReviewItem> reviewItems = new ArrayList<>();

        try {

            ArrayList<Element> elements = Sites.connect("https://m.liveresult.ru/tips/").get().getElementsByClass("tips-list");

            for (Element list : elements) {
                ArrayList<Element> tips = list.getElementsByClass("tips-list-tip");

                for (Element tip : tips) {
                    ReviewItem reviewItem = new ReviewItem();

                    reviewItem.setHeader(tip.getElementsByClass("tips-list-tip-header").text());

                    ArrayList<Element> sides = tip.getElementsByClass("tips-list-tip-teams");
                    // If a tip has several teams blocks, each one overwrites the names from the
                    // one before, so the last block wins. With no block, the team fields are not
                    // set here.
                    for (Element side : sides) {
                        // The first span is the home team and the second the guest. Fewer than two
                        // spans throws IndexOutOfBoundsException, which is not caught.
                        reviewItem.setHomeTeam(side.getElementsByTag("span").get(0).text());
                        reviewItem.setGuestTeam(side.getElementsByTag("span").get(1).text());
                    }

                    reviewItem.setInfo(tip.getElementsByClass("tips-list-tip-info").text());

                    reviewItems.add(reviewItem);
                }
            }

        } catch (IOException e) {
            e.printStackTrace();
        }

        return reviewItems;
    }
}
