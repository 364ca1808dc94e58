// Stand-in for the vimedia core SDK's ADConfig (com.vimedia.core.kinetic.config): the ad config
// with its list of positions. The stand-in holds what it is given; nothing is fetched.
package com.vimedia.core.kinetic.config;

import java.util.ArrayList;

public class ADConfig {

    public static class ADPosition {
        public String positionId;
        public String type;
        public String positionName;
    }

    public static class ADPositionList extends ArrayList<ADPosition> {
    }

    public ADPositionList adPositions = new ADPositionList();
}
