/*
 * Builds a strategy from JSON by its type code: 1 for random, 2 for increasing and 3 for average.
 * It returns null when switch_on is not 1 or when the type is any other value.
 */
package cn.dradaria.neopush.configuration;

import org.json.JSONException;
import org.json.JSONObject;

public class StrategyFactory {

	public static Strategy createStrategy(JSONObject jsonObject) throws JSONException {
	    Strategy resultStrategy = null;
	    boolean isStrategyOn = jsonObject.optInt("switch_on") == 1;

	    if (isStrategyOn) {
            int strategyType = jsonObject.optInt("type");

            if (strategyType == 1) {
                resultStrategy = RandomStrategy.parse(jsonObject);
            } else if (strategyType == 2) {
                resultStrategy = IncreaseStrategy.parse(jsonObject);
            } else if (strategyType == 3) {
                resultStrategy = AverageStrategy.parse(jsonObject);
            }

        }
        return resultStrategy;
    }
}
