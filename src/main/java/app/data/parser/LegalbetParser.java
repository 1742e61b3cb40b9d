package app.data.parser;

import android.content.Context;
import android.widget.Toast;

import d.a.i.h;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.schedule.tabs.MatchItem;

/**
 * Scrapes today's match tables into MatchItems, one per row, each tagged with the league of its
 * table.
 */
public class LegalbetParser {

    public List<MatchItem> fetchMatchList(Context context) {
        List<MatchItem> matchItems = new ArrayList<>();

        try {
            ArrayList<h> elements = d.a.c_2.a("https://legalbet.ru/match-center/today/").a()
                    .h0("matches-table-block");

            for (h tables : elements) {
                ArrayList<h> tableTV = tables.h0("matches-tv-table");

                for (h tableTr : tableTV) {
                    final String league = tableTr.h0("league-th").e();

                    ArrayList<h> rows = tableTr.h0("td-row");

                    for (h row : rows) {
                        final MatchItem matchItem = new MatchItem();

                        matchItem.setLeague(league);
                        matchItem.setSides(league);

                        matchItem.setTime(row.h0("time").e());
                        matchItem.setSides(row.h0("link").get(0).F0());

                        // Odds are read by position, owner then draw then guest, so a row needs at
                        // least three odd cells.
                        ArrayList<h> odds = row.h0("odd-td");
                        matchItem.setOddOwner(odds.get(0).F0());
                        matchItem.setOddDraw(odds.get(1).F0());
                        matchItem.setOddGuest(odds.get(2).F0());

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
