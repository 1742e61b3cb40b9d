/*
 * Downloads a match-center page through Sites.connect and turns each table row into a MatchItem
 * holding the league, time, sides and three odds. The page is walked block by block, then table by
 * table, then row by row. The league is read once per table and copied into every row of that
 * table. On an IOException it shows a short Toast and returns the items gathered so far, which may
 * be an empty list.
 */
package app.data.parser;

import android.content.Context;
import android.widget.Toast;

import org.jsoup.nodes.Element;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.schedule.tabs.MatchItem;

public class LegalbetParser {

    public List<MatchItem> fetchMatchList(Context context) {
        List<MatchItem> matchItems = new ArrayList<>();

        try {
            ArrayList<Element> elements = Sites.connect("https://legalbet.ru/match-center/today/").get()
                    .getElementsByClass("matches-table-block");

            for (Element tableBlock : elements) {
                ArrayList<Element> tableTV = tableBlock.getElementsByClass("matches-tv-table");

                for (Element table : tableTV) {
                    // Elements.text() joins the texts of all matching header cells with spaces, so
                    // a table with several league headers gives one combined string.
                    final String league = table.getElementsByClass("league-th").text();

                    ArrayList<Element> rows = table.getElementsByClass("td-row");

                    for (Element row : rows) {
                        final MatchItem matchItem = new MatchItem();

                        matchItem.setLeague(league);

                        matchItem.setTime(row.getElementsByClass("time").text());
                        // Only the first link's text is kept. A row with no link throws
                        // IndexOutOfBoundsException, which leaves this method because only
                        // IOException is caught.
                        matchItem.setSides(row.getElementsByClass("link").get(0).text());

                        // The odds cells are read by position: the first is the owner, the second
                        // the draw, the third the guest. A row with fewer than three cells throws
                        // IndexOutOfBoundsException.
                        ArrayList<Element> odds = row.getElementsByClass("odd-td");
                        matchItem.setOddOwner(odds.get(0).text());
                        matchItem.setOddDraw(odds.get(1).text());
                        matchItem.setOddGuest(odds.get(2).text());

                        matchItems.add(matchItem);
                    }
                }
            }
        } catch (IOException e) {
            Toast.makeText(context, "Ошибка загрузки данных!", Toast.LENGTH_SHORT).show();
        }

        return matchItems;
    }
}
