/*
 * Fetches a live schedule page for one sport and one date and flattens it into ScheduleMatch
 * objects. Inside each list, group headers and group bodies are paired by index, so the i-th
 * header names the tournament of every match in the i-th body. Each match gets the sport passed
 * in, its start time, and the first two span texts of its commands block as the home and guest
 * teams. An IOException is printed, and the matches gathered up to that point are returned.
 */
package app.data.parser;

import org.jsoup.nodes.Element;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.sport.core.schedule.ScheduleMatch;

public class SportExpressParser {

    public List<ScheduleMatch> fetchMatches(String date, String sport) {
        List<ScheduleMatch> matches = new ArrayList<>();

        try {
            // For example, sport "hockey" and date d give the address base + "hockey/" + d + "/".
            ArrayList<Element> elements = Sites.connect(String
                    .format("%s%s/%s/","https://www.sport-express.ru/live/" , sport ,date))
                    .get().getElementsByClass("matches");

            for (Element matchLists : elements) {

                ArrayList<Element> lists = matchLists.getElementsByClass("matches__list");
                for (int index = 0; index < lists.size(); index++) {

                    // The tournament names are reset for each list, so the header-to-body index
                    // pairing never crosses from one list into another.
                    List<String> tournaments = new ArrayList<>();
                    Element list = lists.get(index);

                    ArrayList<Element> tours = list.getElementsByClass("matches-group__header");
                    for (Element tour : tours)
                        tournaments.add(tour.text());

                    ArrayList<Element> bodies = list.getElementsByClass("matches-group__body");
                    for (int i = 0; i < bodies.size(); i++) {

                        // A list with more bodies than headers makes get(i) throw
                        // IndexOutOfBoundsException, and this is not caught here.
                        String tournament = tournaments.get(i);

                        ArrayList<Element> tables = bodies.get(i).getElementsByClass("matches-table");
                        for (Element table : tables) {
                            ArrayList<Element> items = table.getElementsByClass("match");

                            for (Element item : items) {

                                ScheduleMatch scheduleItem = new ScheduleMatch();
                                scheduleItem.setSport(sport);
                                scheduleItem.setTournament(tournament);

                                // first() returns null when a match has no commands element, and
                                // the following getElementsByTag call then throws
                                // NullPointerException.
                                ArrayList<Element> teamNames = item.getElementsByClass("match__commands").first().getElementsByTag("span");

                                scheduleItem.setTime(item.getElementsByClass("match__time-start").text());
                                // The first span is taken as the home team and the second as the
                                // guest. Fewer than two spans throws IndexOutOfBoundsException.
                                scheduleItem.setHomeTeam(teamNames.get(0).text());
                                scheduleItem.setGuestTeam(teamNames.get(1).text());

                                matches.add(scheduleItem);
                            }
                        }
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return matches;
    }
}
