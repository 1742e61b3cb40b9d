package app.data.parser;

import d.a.i.h;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.sport.core.review.ReviewItem;

/**
 * Scrapes the tips page into ReviewItems, one per tip across all tip lists.
 */
public class TipsParser {

    public List<ReviewItem> fetchTips() {
        List<ReviewItem> reviewItems = new ArrayList<>();

        try {

            ArrayList<h> elements = d.a.c_2.a("https://m.liveresult.ru/tips/").a().h0("tips-list");

            for (h matches : elements) {
                ArrayList<h> tips = matches.h0("tips-list-tip");

                for (h match : tips) {
                    ReviewItem reviewItem = new ReviewItem();

                    reviewItem.setHeader(match.h0("tips-list-tip-header").e());

                    ArrayList<h> sides = match.h0("tips-list-tip-teams");
                    // Each team block needs at least two span children: the first is the home
                    // team, the second the guest.
                    for (h side : sides) {
                        reviewItem.setHomeTeam(side.i0("span").get(0).F0());
                        reviewItem.setGuestTeam(side.i0("span").get(1).F0());
                    }

                    reviewItem.setInfo(match.h0("tips-list-tip-info").e());

                    reviewItems.add(reviewItem);
                }
            }

        } catch (IOException e) {
            e.printStackTrace();
        }

        return reviewItems;
    }
}
