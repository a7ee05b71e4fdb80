/*
 * Gson fills tools from the "tool_list" key. Inside ToolList, the unannotated field is read from
 * the JSON key toolList.
 */
package eu.weldador.mozabook.net.entities;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ToolsResponse {

   @SerializedName("tool_list") public ToolsResponse.ToolList tools;

    public class ToolList{
        List<Tool> toolList;

        public List<Tool> getToolList() {
            return toolList;
        }
    }
}
