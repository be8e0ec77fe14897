/*
 * Holds an experience report exactly as it is read in, through getters only, since no field has a
 * setter. The report owns its questions, and each question owns its own option and answer lists,
 * so one ReportInfo carries the whole form. Every nested class is Serializable as well, which Java
 * serialization of the whole report requires; a non-serializable nested type would make writing it
 * fail.
 */
package me.jessyan.armscomponent.commonservice.app.bean;

import java.io.Serializable;
import java.util.List;

/** An experience report as the server sends it: its questions, their options and the user's answers. */
public class ReportInfo implements Serializable {
    private String reportId;
    private String title;
    private String version;
    /**
     * Questions in the order the data lists them; questionOrder on each question is a separate
     * number and is not applied here.
     */
    private List<QuestionListBean> questionList;

    public String getReportId() {
        return reportId;
    }

    public String getTitle() {
        return title;
    }

    public String getVersion() {
        return version;
    }

    public List<QuestionListBean> getQuestionList() {
        return questionList;
    }

    public static class QuestionListBean implements Serializable {
        private String id;
        private String content;
        /**
         * Plain int position of the question, not an index into questionList.
         */
        private int questionOrder;
        /** 39001 single choice, otherwise multiple choice. */
        private int questionType;
        /**
         * Choices offered for this question; their int ids are the same type as
         * AnswerListBean.optionId.
         */
        private List<OptionListBean> optionList;
        /**
         * Answers already given to this question, each naming one option by its int id.
         */
        private List<AnswerListBean> answerList;

        public String getId() {
            return id;
        }

        public String getContent() {
            return content;
        }

        public int getQuestionOrder() {
            return questionOrder;
        }

        public int getQuestionType() {
            return questionType;
        }

        public List<OptionListBean> getOptionList() {
            return optionList;
        }

        public List<AnswerListBean> getAnswerList() {
            return answerList;
        }

        public static class OptionListBean implements Serializable {
            /**
             * Option ids are ints, while question and report ids are Strings.
             */
            private int id;
            private String optionOrder;
            private String optionContent;
            /**
             * Kept as text, so a caller must parse it before using it as a number.
             */
            private String percent;

            public int getId() {
                return id;
            }

            public String getOptionOrder() {
                return optionOrder;
            }

            public String getOptionContent() {
                return optionContent;
            }

            public String getPercent() {
                return percent;
            }
        }

        public static class AnswerListBean implements Serializable {
            private int optionId;
            /**
             * Free text given with the chosen option; it may be null when none was given.
             */
            private String remark;

            public int getOptionId() {
                return optionId;
            }

            public String getRemark() {
                return remark;
            }
        }
    }
}
