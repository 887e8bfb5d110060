/*
 * Serializable tree of six section beans, each wrapping lists of small item beans. Every class is
 * a plain holder: setters store values and list references as given, and nothing is copied,
 * validated or defaulted, so unset fields and lists read null. Java serialization of a MainBean
 * writes every reachable nested bean too, which works only if each field type is Serializable.
 */
package com.cynodex.youshiyun.bean;

import java.io.Serializable;
import java.util.List;

public class MainBean implements Serializable {

    /**
     * Each section may be null on its own, so callers must check a section before reading its
     * lists.
     */
    private TopBean mTopBean;
    private OptionBean mOptionBean;
    private DynamicBean mDynamicBean;
    private PagerBean mPagerBean;
    private CardBean mCardBean;
    private HelpBean mHelpBean;

    public TopBean getTopBean() {
        return mTopBean;
    }

    public void setTopBean(TopBean pTopBean) {
        mTopBean = pTopBean;
    }

    public OptionBean getOptionBean() {
        return mOptionBean;
    }

    public void setOptionBean(OptionBean pOptionBean) {
        mOptionBean = pOptionBean;
    }

    public DynamicBean getDynamicBean() {
        return mDynamicBean;
    }

    public void setDynamicBean(DynamicBean pDynamicBean) {
        mDynamicBean = pDynamicBean;
    }

    public PagerBean getPagerBean() {
        return mPagerBean;
    }

    public void setPagerBean(PagerBean pPagerBean) {
        mPagerBean = pPagerBean;
    }

    public CardBean getCardBean() {
        return mCardBean;
    }

    public void setCardBean(CardBean pCardBean) {
        mCardBean = pCardBean;
    }

    public HelpBean getHelpBean() {
        return mHelpBean;
    }

    public void setHelpBean(HelpBean pHelpBean) {
        mHelpBean = pHelpBean;
    }

    /**
     * Carries an image string, an int type and two item lists, and any combination of them may be
     * set.
     */
    public static class TopBean implements Serializable {
        private String img;
        /**
         * This class defines no constants for the values of type.
         */
        private int type; // 区分不同的头部
        /**
         * Both lists may be set at the same time; this class does not tie either list to type.
         */
        private List<ProjectBean> mProjectBeens;
        private List<Recommendbean> mRecommendbeens;

        public int getType() {
            return type;
        }

        public void setType(int pType) {
            type = pType;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String pImg) {
            img = pImg;
        }


        public List<Recommendbean> getRecommendbeens() {
            return mRecommendbeens;
        }

        public void setRecommendbeens(List<Recommendbean> pRecommendbeens) {
            mRecommendbeens = pRecommendbeens;
        }


        public List<ProjectBean> getProjectBeens() {
            return mProjectBeens;
        }

        public void setProjectBeens(List<ProjectBean> pProjectBeens) {
            mProjectBeens = pProjectBeens;
        }

        /**
         * Static nested, like most beans here, so instances exist without a TopBean and can be
         * serialized on their own.
         */
        public static class Recommendbean implements Serializable {
            private int proId;
            private int type;
            private String title;

            public int getProId() {
                return proId;
            }

            public void setProId(int pProId) {
                proId = pProId;
            }

            public int getType() {
                return type;
            }

            public void setType(int pType) {
                type = pType;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String pTitle) {
                title = pTitle;
            }
        }

        public static class ProjectBean implements Serializable {
            private int proId;
            private String imgurl;
            private String title;
            /**
             * A float with no range enforced; this class does not fix its scale.
             */
            private float progress;

            public int getProId() {
                return proId;
            }

            public void setProId(int pProId) {
                proId = pProId;
            }

            public String getImgurl() {
                return imgurl;
            }

            public void setImgurl(String pImgurl) {
                imgurl = pImgurl;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String pTitle) {
                title = pTitle;
            }

            public float getProgress() {
                return progress;
            }

            public void setProgress(float pProgress) {
                progress = pProgress;
            }
        }


    }

    /**
     * Holds only a list of OptBean, which stays null until setOptBeans is called.
     */
    public static class OptionBean implements Serializable {

        private List<OptBean> mOptBeans;

        public List<OptBean> getOptBeans() {
            return mOptBeans;
        }

        public void setOptBeans(List<OptBean> pOptBeans) {
            mOptBeans = pOptBeans;
        }

        public static class OptBean implements Serializable {
            /**
             * locid and id are separate ints; nothing here checks that either is unique within the
             * list.
             */
            private int locid;
            private int id;
            private String icourl;
            private String title;

            public int getLocid() {
                return locid;
            }

            public void setLocid(int pLocid) {
                locid = pLocid;
            }

            public int getId() {
                return id;
            }

            public void setId(int pId) {
                id = pId;
            }

            public String getIcourl() {
                return icourl;
            }

            public void setIcourl(String pIcourl) {
                icourl = pIcourl;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String pTitle) {
                title = pTitle;
            }
        }

    }

    /**
     * Wraps only a list of Dybean, each holding an int dyid and a title.
     */
    public static class DynamicBean implements Serializable {
        private List<Dybean> mDybeans;

        public List<Dybean> getDybeans() {
            return mDybeans;
        }

        public void setDybeans(List<Dybean> pDybeans) {
            mDybeans = pDybeans;
        }

        public static class Dybean implements Serializable {
            private int dyid;
            private String title;

            public int getDyid() {
                return dyid;
            }

            public void setDyid(int pDyid) {
                dyid = pDyid;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String pTitle) {
                title = pTitle;
            }
        }
    }

    /**
     * A two-level list: each itemBeans carries a title and its own list of itBean, so a PagerBean
     * holds titled groups of entries.
     */
    public static class PagerBean implements Serializable {
        private List<itemBeans> mItemBeanses;

        public List<itemBeans> getItemBeanses() {
            return mItemBeanses;
        }

        public void setItemBeanses(List<itemBeans> pItemBeanses) {
            mItemBeanses = pItemBeanses;
        }

        public static class itemBeans implements Serializable {
            private String title;
            private List<itBean> mItBeens;

            public String getTitle() {
                return title;
            }

            public void setTitle(String pTitle) {
                title = pTitle;
            }

            public List<itBean> getItBeens() {
                return mItBeens;
            }

            public void setItBeens(List<itBean> pItBeens) {
                mItBeens = pItBeens;
            }

            public static class itBean implements Serializable {
                /**
                 * An int id plus text fields; the date is kept as a string and is not parsed.
                 */
                private int id;
                /**
                 * action is free text that nothing in this class interprets.
                 */
                private String action;
                private String title;// 标题
                private String detail;// 主要内容
                private String date;// 时间
                private int views;// 浏览量
                private String dimgurl;// 尾部图片
                /**
                 * Serializing an itBean writes this field too, so that works only when User
                 * implements Serializable.
                 */
                private User author;// 作者

                public int getId() {
                    return id;
                }

                public void setId(int pId) {
                    id = pId;
                }

                public User getAuthor() {
                    return author;
                }

                public void setAuthor(User pAuthor) {
                    author = pAuthor;
                }

                public String getAction() {
                    return action;
                }

                public void setAction(String pAction) {
                    action = pAction;
                }

                public String getDetail() {
                    return detail;
                }

                public String getTitle() {
                    return title;
                }

                public void setTitle(String pTitle) {
                    title = pTitle;
                }

                public void setDetail(String pDetail) {
                    detail = pDetail;
                }

                public String getDate() {
                    return date;
                }

                public void setDate(String pDate) {
                    date = pDate;
                }

                public int getViews() {
                    return views;
                }

                public void setViews(int pViews) {
                    views = pViews;
                }

                public String getDimgurl() {
                    return dimgurl;
                }

                public void setDimgurl(String pDimgurl) {
                    dimgurl = pDimgurl;
                }

            }
        }
    }

    public static class CardBean implements Serializable {
        // 轮播卡片
        private String cdtitl;
        /**
         * cdtitl is one string for the whole set, while each CdBean carries its own title and
         * image link.
         */
        private List<CdBean> mCdBeens;

        public String getCdtitl() {
            return cdtitl;
        }

        public void setCdtitl(String pCdtitl) {
            cdtitl = pCdtitl;
        }

        public List<CdBean> getCdBeens() {
            return mCdBeens;
        }

        public void setCdBeens(List<CdBean> pCdBeens) {
            mCdBeens = pCdBeens;
        }

        /**
         * Same shape as HpBean (an id, a title and an image link), but static, so it can be built
         * and serialized on its own.
         */
        public static class CdBean implements Serializable {
            private int id;
            private String title;// 标题
            private String imgurl;// 图片链接

            public int getId() {
                return id;
            }

            public void setId(int pId) {
                id = pId;
            }

            public String getImgurl() {
                return imgurl;
            }

            public void setImgurl(String pImgurl) {
                imgurl = pImgurl;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String pTitle) {
                title = pTitle;
            }
        }
    }

    public static class HelpBean implements Serializable {
        private String title;
        /**
         * Typed with the inner HpBean, so its elements can only be created through an enclosing
         * HelpBean instance.
         */
        private List<HpBean> mHpBeens;

        /**
         * Not static, unlike the other nested beans. Creating one needs an enclosing HelpBean, as
         * in helpBean.new HpBean(), and serializing one also writes that enclosing HelpBean. It
         * has no accessors, so only code inside MainBean can reach its private fields.
         */
        public class HpBean implements Serializable {
            private int id;
            private String title;
            private String imgurl;

        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String pTitle) {
            title = pTitle;
        }

        /**
         * Returns the held list itself, so changes made through the returned list also change this
         * bean.
         */
        public List<HpBean> getHpBeens() {
            return mHpBeens;
        }

        public void setHpBeens(List<HpBean> pHpBeens) {
            mHpBeens = pHpBeens;
        }
    }
}
